/*
 * Shows a list of choices in a dialog anchored to the bottom of the screen at full width, with a
 * title, a subtitle and a close button. Callers fill it through the setters before it is shown,
 * because onViewCreated reads items, title, subtitle and selectedIndex only once, when the view is
 * built. That method marks the chosen item on the beans themselves and hands the list to
 * CommonSelectAdapter. A tap on a row passes its position to the listener, if one is set, and then
 * dismisses the dialog.
 */
package com.telrozo.hanwei.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;

import app.dialog.CommonSelectAdapter;

import java.util.List;

public class BottomSelectDialogFragment extends DialogFragment {
	public CommonSelectAdapter adapter;
	public String title;
	public String subtitle;
	public int selectedIndex;
	public Context context;
	public OnItemSelectListener listener;
	public List<CommonBottomSelectBean> items;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for the layout manager and the adapter built in onViewCreated, which runs after
		// attach.
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_select_bottom_fragment, container, false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// requestFeature must run before the dialog's content is set; requesting a feature after
		// that throws.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Window window;
		// A transparent window background lets the layout's own shape show through. The window is
		// then stretched to full width and anchored at the bottom.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		getDialog().setCanceledOnTouchOutside(true);
		window = this.getDialog().getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.gravity = Gravity.BOTTOM;
		wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(wlp);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		IconFontTextView btnClose=view.findViewById(R.id.btnClose);
		btnClose.setOnClickListener(v->dismiss());
		TextView title=view.findViewById(R.id.title);
		title.setText(this.title);
		TextView subtitle=view.findViewById(R.id.subtitle);
		subtitle.setText(this.subtitle);

		RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));

		// The flags are rewritten on the caller's own beans: with three items and selectedIndex 1
		// they become 0, 1, 0. selectedIndex defaults to 0, so the first row is marked unless a
		// caller sets another index; an index outside the list marks no row.
		if (items!=null&&items.size()>0){
			for (int i = 0; i < items.size(); i++) {
				if (i==selectedIndex){
					items.get(i).setIsSelected(1);
				}else {
					items.get(i).setIsSelected(0);
				}
			}

		}



		adapter=new CommonSelectAdapter(context,items);
		// The listener is optional, and the dialog dismisses on every row tap whether or not one
		// is set.
		adapter.itemClickListener = position -> {
			if (listener!=null){
				listener.onItemSelected(position);
			}
			dismiss();
		};
		recyclerView.setAdapter(adapter);

	}

	public void setItems(List<CommonBottomSelectBean> data){
		this.items=data;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setOnItemSelectListener(OnItemSelectListener listener){
		this.listener=listener;
	}

	public interface OnItemSelectListener{
		void onItemSelected(int pos);
	}
}
