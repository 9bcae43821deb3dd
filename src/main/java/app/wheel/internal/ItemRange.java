package app.wheel.internal;

public class ItemRange {
    public int start;
    public int count;

    public ItemRange() {
        start = 0;
        count = 0;
    }

    /**
     * Gets last item index.
     * 
     * @return Last item index
     */
    public int getLastIndex() {
        // A count of 0 gives start - 1, so an empty range contains no index; start 3, count 4
        // gives 6.
        return start + count - 1;
    }


    public ItemRange(int start, int count) {
        this.start = start;
        this.count = count;
    }

}
