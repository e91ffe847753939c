// Stand-in for the achartengine chart library (not on Maven Central): bar chart base, keeps its
// dataset and renderer for the subclass that draws.
package org.achartengine.chart;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public abstract class BarChart extends AbstractChart {
	/**
	 * Only DEFAULT exists here; achartengine also defines STACKED.
	 */
	public enum Type {
		DEFAULT
	}

	protected XYMultipleSeriesDataset mDataset;
	protected XYMultipleSeriesRenderer mRenderer;
	private final Type type;

	public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
		this.mDataset = dataset;
		this.mRenderer = renderer;
		this.type = type;
	}
}
