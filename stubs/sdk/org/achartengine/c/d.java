// Stand-in for the achartengine chart library (not on Maven Central): the XY multiple series
// renderer under its other name.
package org.achartengine.c;

import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class d extends XYMultipleSeriesRenderer {
}
