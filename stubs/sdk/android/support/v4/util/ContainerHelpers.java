// Stand-in for the Android support library's container helpers (used by
// android.support.v4.util.SparseArrayCompat): empty arrays, capacity and binary search.
package android.support.v4.util;

class ContainerHelpers {
	static final int[] EMPTY_INTS = new int[0];
	static final Object[] EMPTY_OBJECTS = new Object[0];

	// Capacity for at least need ints
	static int idealIntArraySize(int need) {
		// Returns need unchanged, unlike the support library, which rounds it up.
		return need;
	}

	// Index of value among the first size keys, or the bitwise complement of its insertion point
	static int binarySearch(int[] keys, int size, int value) {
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
