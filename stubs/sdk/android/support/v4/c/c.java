// Stand-in for the Android support library's container helpers (obfuscated names, called by
// android.support.v4.c.n): empty arrays, capacity and binary search.
package android.support.v4.c;

class c {
	static final int[] a = new int[0];
	static final Object[] c = new Object[0];

	// Capacity for at least need ints
	static int a(int need) {
		return need;
	}

	// Index of value among the first size keys, or the bitwise complement of its insertion point
	static int a(int[] keys, int size, int value) {
		int lo = 0;
		int hi = size - 1;
		while (lo <= hi) {
			int mid = (lo + hi) >>> 1;
			int midVal = keys[mid];
			if (midVal < value) {
				lo = mid + 1;
			} else if (midVal > value) {
				hi = mid - 1;
			} else {
				return mid;
			}
		}
		return ~lo;
	}
}
