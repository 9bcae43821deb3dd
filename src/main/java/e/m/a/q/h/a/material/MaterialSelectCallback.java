/*
 * Receives the selected set once, when a save succeeds and every filtered material is already in
 * it.
 */
package e.m.a.q.h.a.material;

import com.telrozo.hanwei.business.goods.goodsdetail.material.model.MaterialSelectItemBean;

import java.util.Set;

public interface MaterialSelectCallback {
    void onMaterialsSelected(Set<MaterialSelectItemBean> itemBeans);
}
