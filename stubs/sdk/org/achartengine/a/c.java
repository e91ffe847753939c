// Stand-in for the achartengine chart library (not on Maven Central): bar chart type.
package org.achartengine.a;

public enum c {
	DEFAULT
}
