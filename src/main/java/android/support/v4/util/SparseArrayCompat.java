package android.support.v4.util;

/**
 * Maps int keys to values in parallel arrays. A delete only marks its slot, and compaction waits
 * until an index-based read.
 */
public class SparseArrayCompat<E> implements Cloneable {
    // Marker for slots whose entry has been deleted
    private static final Object DELETED = new Object();
    /**
     * True while some slot holds the deleted marker. The count mSize still includes marked slots until
     * compaction runs.
     */
    private boolean mGarbage;
    private int[] mKeys;
    private int mSize;
    private Object[] mValues;

    public SparseArrayCompat() {
        this(10);
    }

    public SparseArrayCompat(int initialCapacity) {
        this.mGarbage = false;
        if (initialCapacity == 0) {
            this.mKeys = ContainerHelpers.EMPTY_INTS;
            this.mValues = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            int capacity = ContainerHelpers.idealIntArraySize(initialCapacity);
            this.mKeys = new int[capacity];
            this.mValues = new Object[capacity];
        }
        this.mSize = 0;
    }

    // Compacts the arrays by dropping deleted entries
    private void gc() {
        int n = this.mSize;
        int o = 0;
        int[] keys = this.mKeys;
        Object[] values = this.mValues;
        int i = 0;
        while (i < n) {
            Object val = values[i];
            // Live entries keep their relative order. With keys [1,2,3] and 2 deleted, the result
            // is [1,3] and mSize becomes 2.
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Clearing the vacated slot drops its reference so the value can be collected.
                    values[i] = null;
                }
                o++;
            }
            i++;
        }
        this.mGarbage = false;
        this.mSize = o;
    }

    /**
     * Compacts first so the index counts only live entries.
     */
    public int keyAt(int index) {
        if (this.mGarbage) {
            gc();
        }
        return this.mKeys[index];
    }

    @Override
    public SparseArrayCompat<E> clone() {
        try {
            SparseArrayCompat<E> clone = (SparseArrayCompat) super.clone();
            // Copies both arrays so the clone and the original never share storage.
            clone.mKeys = this.mKeys.clone();
            clone.mValues = this.mValues.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int size() {
        if (this.mGarbage) {
            gc();
        }
        return this.mSize;
    }

    public E valueAt(int index) {
        if (this.mGarbage) {
            gc();
        }
        return (E) this.mValues[index];
    }

    /**
     * Only values are cleared. Stale keys past mSize are ignored once the count is 0.
     */
    public void clear() {
        int n = this.mSize;
        Object[] values = this.mValues;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        this.mSize = 0;
        this.mGarbage = false;
    }

    public void delete(int key) {
        // Only a non-negative index is taken as a hit. Deleting an already deleted key changes
        // nothing.
        int i = ContainerHelpers.binarySearch(this.mKeys, this.mSize, key);
        if (i >= 0 && this.mValues[i] != DELETED) {
            this.mValues[i] = DELETED;
            this.mGarbage = true;
        }
    }

    @Override
    public String toString() {
        String str;
        // size() compacts, so the loop below can use mSize and indexes directly.
        if (size() <= 0) {
            str = "{}";
        } else {
            StringBuilder buffer = new StringBuilder(this.mSize * 28);
            buffer.append('{');
            for (int i = 0; i < this.mSize; i++) {
                if (i > 0) {
                    buffer.append(", ");
                }
                buffer.append(keyAt(i));
                buffer.append('=');
                E value = valueAt(i);
                // Prints a placeholder for a self-reference instead of recursing into this map.
                if (value != this) {
                    buffer.append(value);
                } else {
                    buffer.append("(this Map)");
                }
            }
            buffer.append('}');
            str = buffer.toString();
        }
        return str;
    }
}
