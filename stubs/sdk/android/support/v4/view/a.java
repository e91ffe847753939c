// Stand-in for the Android support library's action provider (obfuscated name), a type only
// used by android.support.v4.a.a.b.
package android.support.v4.view;

public abstract class a {
}
