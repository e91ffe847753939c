package android.support.v4.c;

/**
 * Maps int keys to values in parallel arrays. A delete only marks its slot, and compaction waits
 * until an index-based read.
 */
public class n<E> implements Cloneable {
    // Marker for slots whose entry has been deleted
    private static final Object a = new Object();
    /**
     * True while some slot holds the deleted marker. The count e still includes marked slots until
     * compaction runs.
     */
    private boolean b;
    private int[] c_3;
    private int e;
    private Object[] d;

    public n() {
        this(10);
    }

    public n(int initialCapacity) {
        this.b = false;
        if (initialCapacity == 0) {
            this.c_3 = c.a;
            this.d = c.c;
        } else {
            int capacity = c.a(initialCapacity);
            this.c_3 = new int[capacity];
            this.d = new Object[capacity];
        }
        this.e = 0;
    }

    // Compacts the arrays by dropping deleted entries
    private void d() {
        int n = this.e;
        int o = 0;
        int[] keys = this.c_3;
        Object[] values = this.d;
        int i = 0;
        while (i < n) {
            Object val = values[i];
            // Live entries keep their relative order. With keys [1,2,3] and 2 deleted, the result
            // is [1,3] and e becomes 2.
            if (val != a) {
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
        this.b = false;
        this.e = o;
    }

    /**
     * Compacts first so the index counts only live entries.
     */
    public int a(int index) {
        if (this.b) {
            d();
        }
        return this.c_3[index];
    }

    public n<E> a() {
        try {
            n<E> clone = (n) super.clone();
            // Copies both arrays so the clone and the original never share storage.
            clone.c_3 = (int[]) this.c_3.clone();
            clone.d = (Object[]) this.d.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int b() {
        if (this.b) {
            d();
        }
        return this.e;
    }

    public E b(int index) {
        if (this.b) {
            d();
        }
        return (E) this.d[index];
    }

    /**
     * Only values are cleared. Stale keys past e are ignored once the count is 0.
     */
    public void c() {
        int n = this.e;
        Object[] values = this.d;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        this.e = 0;
        this.b = false;
    }

    @Override
    public Object clone() {
        return a();
    }

    public void delete(int key) {
        // Only a non-negative index is taken as a hit. Deleting an already deleted key changes
        // nothing.
        int i = c.a(this.c_3, this.e, key);
        if (i >= 0 && this.d[i] != a) {
            this.d[i] = a;
            this.b = true;
        }
    }

    @Override
    public String toString() {
        String str;
        // b() compacts, so the loop below can use e and indexes directly.
        if (b() <= 0) {
            str = "{}";
        } else {
            StringBuilder buffer = new StringBuilder(this.e * 28);
            buffer.append('{');
            for (int i = 0; i < this.e; i++) {
                if (i > 0) {
                    buffer.append(", ");
                }
                buffer.append(a(i));
                buffer.append('=');
                E value = b(i);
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
