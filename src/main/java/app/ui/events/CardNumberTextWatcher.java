/*
 * Keeps a card-number field grouped in blocks of four. beforeTextChanged flags the deletion of a
 * single space. onTextChanged then strips that space together with the character before it and
 * rebuilds the text with a space before every fifth, ninth and later non-space character. It hands
 * the result and a cursor position to field.s.
 */
package app.ui.events;

import android.text.Editable;
import android.text.TextWatcher;

import com.unionpay.mobile.android.widgets.af;
import com.unionpay.mobile.android.widgets.u;

public final class CardNumberTextWatcher implements TextWatcher {
    public final af field;
    /**
     * Re-entry guard: cleared while the formatted text is handed to field.s, so any onTextChanged
     * arriving during that call returns at once.
     */
    public boolean formatting;
    public int cursorPos;
    /**
     * Set by beforeTextChanged, then consumed and reset by the next onTextChanged.
     */
    public boolean deleting;

    public CardNumberTextWatcher(af input) {
        this.field = input;
        this.formatting = true;
        this.deleting = false;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        // a single separator space is being deleted
        if(before == 1 && count == 0) {
            // Here before is the removed count and count the inserted count, so this means exactly
            // one character, a space, is being removed.
            if(charSequence.charAt(start) == ' ') {
                this.deleting = true;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!this.formatting) {
            return;
        }
        CharSequence text = charSequence;
        int position = start;
        if(this.deleting) {
            // deleting a separator also removes the character before it
            CharSequence head = charSequence.subSequence(0, start - 1);
            if(start < charSequence.length()) {
                text = head.toString() + charSequence.subSequence(start, charSequence.length());
            } else {
                text = head;
            }

            --position;
            this.deleting = false;
        }

        this.formatting = false;
        int cursorTarget = position + count;
        int length = text.length();
        StringBuffer formatted = new StringBuffer();
        int digits = 0;

        // regroup the digits into blocks of four separated by spaces
        for(int i = 0; i < length; ++i) {
            char ch = text.charAt(i);
            if(ch != ' ') {
                ++digits;
                // digits & 3 equals digits % 4, so a space goes before the 5th, 9th, 13th
                // non-space character, and "12345" becomes "1234 5".
                if(i != 0 && (digits & 3) == 1) {
                    formatted.append(' ');
                }
            }

            // The cursor index is taken before this character is appended, so it lands just before
            // it; in the deletion example, target 3 gives cursorPos 3, between the 3 and the 5.
            if(i == cursorTarget) {
                this.cursorPos = formatted.length();
            }

            if(ch != ' ') {
                formatted.append(ch);
            }
        }

        // A target at the very end has no loop step, so the cursor goes after all output: typing 5
        // after "1234" gives target 5 and cursorPos 6.
        if(cursorTarget == length) {
            this.cursorPos = formatted.length();
        }

        this.field.s.c(formatted.toString());
        u input = this.field.s;
        // The position passed to b is capped at 23.
        input.b(this.cursorPos > 23 ? 23 : this.cursorPos);
        this.formatting = true;
    }
}
