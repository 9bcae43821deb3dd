package orderlist.adapter;

import androidx.fragment.app.Fragment;

import b.k.a.f_2;
import b.k.a.l_2;

import java.util.ArrayList;
import java.util.List;

public class OrderListPagerAdapter extends l_2 {

    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles;

    public OrderListPagerAdapter(f_2 fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragments.addAll(fragmentList);
        this.titles = titles;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
