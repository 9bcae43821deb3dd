/*
 * Clears the fragment's isScrolling flag whenever the watched RecyclerView changes scroll state.
 * The flag is shared state on ClassificationFragment, which sets it elsewhere.
 */
package app.main.core.business.classification.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.business.classification.ui.ClassificationFragment;

public class ClassificationScrollListener extends RecyclerView.OnScrollListener {

    public final ClassificationFragment fragment;

    public ClassificationScrollListener(ClassificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // The superclass call comes before the flag is touched.
        super.onScrollStateChanged(recyclerView, newState);
        ClassificationFragment fragment=this.fragment;
        // Any scroll state change clears isScrolling. It stays false until the fragment sets it again.
        if(fragment.isScrolling){
            fragment.isScrolling=false;
        }
    }
}
