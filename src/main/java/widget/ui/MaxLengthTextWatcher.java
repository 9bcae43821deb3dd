/*
 * Text watcher that caps an EditText at a weighted length. Each CJK ideograph in U+4E00–U+9FA5
 * counts as two units and every other char as one. When an edit pushes the total over maxLength,
 * onTextChanged trims the newly inserted run from its end, rewrites the field, and puts the cursor
 * after the kept part.
 */
package widget.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

public class MaxLengthTextWatcher implements TextWatcher {

    public int maxLength = 0;

    public EditText editText = null;

    public MaxLengthTextWatcher(int maxLength, EditText editText) {
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, deletions included, but acts only once the weighted length exceeds
        // maxLength.
        String editable = editText.getText().toString();
        int strLen = this.calcLength(editable);

        if (strLen > this.maxLength) {
            // 新输入内容的结束位置
            int editStart = start + count;

            String text = editable.substring(start, editStart);
            int inputTextLen = calcLength(text);
            // oldLen is the overflow. Example with maxLength 10: inserting "中文" at index 8 of
            // "abcdefgh" gives a total of 12, so oldLen is 2 and inputTextLen is 4.
            int oldLen = calcLength(editable)-this.maxLength;

            int endPosition = 1;

            boolean isIncludeEng = false;
            // 遍历，循环截取字符串
            while (endPosition <= count) {
                // A prefix fits while overflow plus its weight stays within inputTextLen, that is,
                // while its weight is at most inputTextLen minus the overflow. In the example, "中"
                // gives 4 and fits; "中文" gives 6 and breaks at endPosition 2.
                int newOldLen = oldLen + calcLength(text.substring(0, endPosition));

                // 保留的新输入内容超出可用长度
                if (newOldLen > inputTextLen) {
                    // The first endPosition - 1 chars fit. Their last char is kept only if it is
                    // an ASCII letter or a CJK ideograph; any other char, such as a digit, is
                    // dropped as well. The example keeps "中". If the first char already does not
                    // fit, nothing is kept.
                    if (endPosition > 1) {
                        String codeText = String.valueOf(text.charAt(endPosition - 2));

                        boolean isChineseCharacter = Pattern.compile("[\u4E00-\u9FA5]").matcher(codeText).find();

                        for(int i=65;i<=90;i++) {
                            if (codeText.contains(String.valueOf((char)i))) {
                                isIncludeEng = true;
                                break;
                            }
                        }
                        for(int i=97;i<=122;i++) {
                            if (codeText.contains(String.valueOf((char)i))) {
                                isIncludeEng = true;
                                break;
                            }
                        }

                        if (!isIncludeEng && !isChineseCharacter) {
                            text = text.substring(0, endPosition - 2);
                        } else {
                            text = text.substring(0, endPosition-1);
                        }

                    } else {
                        text = "";
                    }
                    break;
                }

                endPosition++;
            }

            // 当超过字符限定长度，截取后原有的内容和截取后的新输入内容
            editText.setText(editable.substring(0, start) + text + editable.substring(editStart));

            // Rewriting the text moves the cursor, so it is placed right after the kept input: 8 +
            // 1 = 9 in the example. The rewrite fires this watcher again, but the trimmed text is
            // within maxLength, so it stops there.
            Selection.setSelection(editText.getText(), start + text.length());
        }
    }

    public void afterTextChanged(Editable s) {
    }

    /**
     * Weighted length: "ab中" counts 1 + 1 + 2 = 4, and an empty string gives 0.
     */
    public static int calcLength(String chars) {
        int textLen = 0;

        for (int i = 0; i < chars.length(); i++) {
            if (Character.toString(chars.charAt(i)).matches("^[\u4e00-\u9fa5]{1}$")) {
                textLen+=2;
            } else {
                textLen+=1;
            }
        }

        return textLen;
    }
}
