/*
 * Splits typed text into fixed-size groups separated by a delimiter, in the style of a card
 * number. init reads totalLength, eachLength, delimiter and placeHolder from XML, fills in
 * defaults, sizes a length filter through updateFilters and installs ChangeWatcher. After each
 * edit the watcher rewrites the whole text with formatText and puts the cursor at the matching
 * place. getOriginText removes the delimiters again.
 */
package com.aldetec.hanwei.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.telrozo.hanwei.R;

public class CardEditText extends AppCompatEditText {

    public class ChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            System.out.println("onTextChanged====" + String.format("%s, %s, %s, %s", s, start, before, count));
            // Calling setText inside this callback fires onTextChanged again. The parity of
            // changeCount lets the outer call (even) reformat and makes the nested call (odd) do
            // nothing. On one keystroke the counts seen are 0 then 1, and on the next keystroke 2
            // then 3.
            if (changeCount++ % 2 == 0) {
                setText(formatText(s.toString()));
                // The cursor goes to the end of the formatted text up to the edit. Typing a fifth
                // digit with eachLength 4 gives start 4 and count 1; the prefix "12345" formats to
                // "1234 5", so the selection is 6.
                int selection = start + count;
                // 格式化后的光标位置
                selection = formatText(s.subSequence(0, selection).toString()).length();
                System.out.println(String.format("selection=%s,%s", start + count, selection));
                // Clamped so the cursor never goes past the filter's maximum length.
                if (selection > length){
                    selection = length;
                }
                setSelection(selection);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public CardEditText(Context context) {
        this(context, null);
    }

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        try {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CardEditText);
            totalLength = t.getInteger(R.styleable.CardEditText_totalLength, 0);
            eachLength = t.getInteger(R.styleable.CardEditText_eachLength, 0);
            delimiter = t.getString(R.styleable.CardEditText_delimiter);
            placeHolder = t.getString(R.styleable.CardEditText_placeHolder);
            t.recycle();

            // Values of zero or below mean no limit. totalLength becomes Integer.MAX_VALUE, and
            // eachLength falls back to totalLength, so the text forms one group with no
            // delimiters.
            if (totalLength <= 0) {
                totalLength = Integer.MAX_VALUE;
            }
            if (eachLength <= 0) {
                eachLength = totalLength;
            }
            // A missing or empty delimiter or placeholder falls back to a single space.
            if (delimiter == null || delimiter.length() == 0) {
                delimiter = " ";
            }
            if (placeHolder == null || placeHolder.length() == 0) {
                placeHolder = " ";
            }

            updateFilters();

            addTextChangedListener(new ChangeWatcher());
            setOnFocusChangeListener(new FocusChangeListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public Integer totalLength;
    public Integer eachLength;
    public Integer length;  //输入框的最大长度
    public String delimiter;     //分隔符
    public String placeHolder;   //占位符

    public void updateFilters(){
        // The limit is the characters plus one delimiter between each pair of groups. totalLength
        // 16 with eachLength 4 gives 4 groups and 16 + 4 - 1 = 19, while totalLength 10 gives 2
        // groups and 10 + 2 = 12. With the unlimited default, Integer.MAX_VALUE + 1 - 1 wraps back
        // to Integer.MAX_VALUE in int arithmetic.
        int groupCount = totalLength / eachLength;
        length = totalLength + groupCount - (totalLength % eachLength == 0 ? 1 : 0);
        if (length < totalLength) {
            length = totalLength;
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public class FocusChangeListener implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    }

    public final String formatText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Existing delimiters are removed first, so formatting text that is already formatted
        // gives the same result instead of doubling them.
        text = text.replace(delimiter, "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // A delimiter goes before every eachLength-th character and never at the start or end.
            // For example, "12345678" with eachLength 4 becomes "1234 5678".
            if (i >  0 && i % eachLength == 0) {
                builder.append(delimiter);
            }
            builder.append(text.charAt(i));
        }
        return builder.toString();
    }

    public int changeCount = 0;

    /**
     * Returns the entered characters with every delimiter removed and outer whitespace trimmed.
     */
    public String getOriginText() {
        return getText().toString().replace(delimiter, "").trim();
    }

    public Integer getTotalLength() {
        return totalLength;
    }

    /**
     * Changing this value does not rebuild the length filter; only updateFilters does that.
     */
    public void setTotalLength(Integer totalLength) {
        this.totalLength = totalLength;
    }

    public Integer getEachLength() {
        return eachLength;
    }

    public void setEachLength(Integer eachLength) {
        this.eachLength = eachLength;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }
}
