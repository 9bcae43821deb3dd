/*
 * Observes values for the college page. Each value is cast to CollegeBean, and its token key and
 * value are read into locals.
 */
package college.observer;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.usercenter.college.model.CollegeBean;
import com.telrozo.hanwei.business.usercenter.college.ui.CollegeActivity;

/**
 * CollegeActivity 页面观察者
 */
public class CollegeObserver implements Observer {

    public CollegeObserver(CollegeActivity collegeActivity) {

    }

    @Override
    public void onChanged(Object o) {
        //获取内容
        CollegeBean bean = (CollegeBean) o;

        //获取TOKEN的KEY
        String tokenKey = bean.getTokenKey();
        //获取TOKEN的VALUE
        String tokenValue = bean.getTokenValue();
    }
}
