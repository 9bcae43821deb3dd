package app.main.core.business.classification.adapter;

import com.telrozo.hanwei.business.classification.model.ClassificationBean;

import b.k.a.f_2;

import e.k.a.a.g.u.a_2;

import java.util.ArrayList;
import java.util.List;

public class ClassificationHeaderAdapter extends a_2 {

    public List<ClassificationBean.ListBean> items=new ArrayList<>();

    public ClassificationHeaderAdapter(f_2 fragmentManager){
        super(fragmentManager);
    }

    @Override
    public int a() {
        return items.size();
    }

    /**
     * Only appends. Null or empty lists are ignored, and passing the same list twice duplicates
     * its entries.
     */
    public void addItems(List<ClassificationBean.ListBean> list) {
        if(list!=null&&list.size()!=0){
            items.addAll(list);
            d();
        }
    }
}
