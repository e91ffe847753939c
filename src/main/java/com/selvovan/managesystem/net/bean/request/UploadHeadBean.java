/*
 * Holds raw file bytes in one public array, whose reference is stored exactly as assigned.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class UploadHeadBean implements Serializable {

    public byte[] FileData;
}
