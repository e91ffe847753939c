// Stand-in for the Android support library's LRU cache (obfuscated name, base of the app's
// BitmapLruCache): keeps up to maxSize entries, dropping the least recently used.
package android.support.v4.c;

import java.util.LinkedHashMap;
import java.util.Map;

public class f<K, V> {
	private final LinkedHashMap<K, V> map;

	public f(final int maxSize) {
		map = new LinkedHashMap<K, V>(0, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
				return size() > maxSize;
			}
		};
	}

	public synchronized V get(K key) {
		return map.get(key);
	}

	public synchronized V put(K key, V value) {
		return map.put(key, value);
	}
}
