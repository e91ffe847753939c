/*
 * Response bean whose Item list holds entries that carry a single FilePath string, with getters
 * and setters at both levels.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class UploadHeadRepBean extends BaseNetBean {

	private List<UploadHeadItem> Item ;
	
	public class UploadHeadItem implements Serializable {
		private String FilePath ;

		public String getFilePath() {
			return FilePath;
		}

		public void setFilePath(String filePath) {
			FilePath = filePath;
		}
	}

	public List<UploadHeadItem> getItem() {
		return Item;
	}

	public void setItem(List<UploadHeadItem> item) {
		Item = item;
	}
}
