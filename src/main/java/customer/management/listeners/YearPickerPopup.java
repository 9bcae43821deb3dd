/*
 * Popup window that lists years in a vertical list. The constructor inflates the layout, sets
 * touch behaviour, colours the title bar, fills the list through a year adapter whose clicks go to
 * a YearPopupSelectListener holding this popup, and makes a release on the title bar close the
 * popup. The creator's YearSelectedCallback is kept in listener.
 */
package customer.management.listeners;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.ui.adapter.CustomerListYearAdapter;

import java.util.List;

public class YearPickerPopup extends PopupWindow {

    public Context context;

    /**
     * In YearListObserver this callback dismisses the popup and posts the year.
     */
    public YearSelectedCallback listener;

    /**
     * Stored as passed and also handed to the adapter as its data.
     */
    public List<String> years;

    public View contentView;

    public LinearLayoutCompat titleBar;

    public RecyclerView recyclerView;


    public YearPickerPopup(Context context, List<String> years, YearSelectedCallback listener) {
        super(context);
        this.context = context;
        this.years = years;
        this.listener = listener;

        // Inflated with a null parent, so the layout root's own layout attributes are not applied.
        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_customer_list, null);
        setContentView(contentView);

        // With a background set and outside touch enabled, PopupWindow closes on taps outside it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setClippingEnabled(true);
        setTouchable(true);

        // Both the title bar and the year list must exist in the inflated layout, or findViewById
        // returns null and the next call fails.
        titleBar = contentView.findViewById(R.id.linearLayoutCompat34);
        titleBar.setBackgroundColor(ContextCompat.getColor(this.context, R.color.trainColor));

        recyclerView = contentView.findViewById(R.id.rcv_year);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        CustomerListYearAdapter yearAdapter = new CustomerListYearAdapter(R.layout.item_customer_list_year, years);
        recyclerView.setAdapter(yearAdapter);
        yearAdapter.setOnYearClickListener(new YearPopupSelectListener(this));

        // A one-element array lets the touch lambda store the start position, since lambdas can
        // only capture effectively final locals.
        float[] tmpCurrentY = new float[1];

        // Remembers where a touch started and closes the popup when it is released
        titleBar.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    tmpCurrentY[0] = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    dismiss();
                    break;
            }
            // Returning true consumes every touch on the title bar, including moves, so no other
            // handler receives them.
            return true;
        });
    }

    /**
     * Receives the picked year as an int.
     */
    public interface YearSelectedCallback {
        void onYearSelected(int year);
    }
}
