// Stand-in for the achartengine chart library (not on Maven Central): point style type.
package org.achartengine.a;

public interface i {
}
