/*
 * Uploads a profile image as a multipart POST and reports failures to the user. send shows a
 * cancelable progress dialog, runs upload on a new thread, then returns to the UI thread to
 * dismiss the dialog and toast any error. upload returns the response body on HTTP 200, an error
 * string with the status code otherwise, and null on any exception; send acts only on the latter
 * two.
 */
package com.selvovan.managesystem.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.selvovan.managesystem.common.ApiUrls;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UploadHeadEntity extends BaseNetEntity
{
	private String url;
	byte[] bytes;
	public UploadHeadEntity(Context context, byte[] bytes,String path)
	{
		this.context = context;
		this.bytes = bytes;
	}
	
	@Override
	public void send() 
	{
		// The context must be an Activity, since the worker later casts it to post back to the UI
		// thread.
		final ProgressDialog dialog = ProgressDialog.show(context, null, "正在上传头像中...", true, true);
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Runs off the main thread because Android does not allow blocking network calls
				// there.
				final String result = upload(bytes);
				((Activity) context).runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// The dialog is cancelable, so the user may already have closed it.
						if(dialog != null && dialog.isShowing())
						{
							dialog.dismiss();
						}
						// A network error (null) or a non-200 status (its error text) is told to the user.
						if (result == null || result.startsWith("远程服务器连接失败")) {
							Toast.makeText(context, result == null ? "头像上传失败" : result, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
		
	}
	
	
	public String upload(byte[] bytes) {
        String result = "";
        HttpURLConnection conn = null;
        InputStream in = null;

        // 新建一个URL对象
        try
        {
            URL url = new URL(ApiUrls.UPLOAD_HEAD);
            // 打开一个HttpURLConnection连接
            conn = (HttpURLConnection) url.openConnection();
            //头文件
            conn.setRequestProperty("Token",PreferenceManager.getDefaultSharedPreferences(context).getString("token", ""));
            // The declared boundary lacks the two leading hyphens that each delimiter line in the
            // body adds, as multipart framing requires.
            conn.setRequestProperty("Content-type", "multipart/form-data;   boundary=---------------------------7d318fd100112");  
            conn.setRequestProperty("Connection", "Keep-Alive");  
            conn.setDoOutput(true);  
            conn.setUseCaches(true);
            
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            OutputStream os = conn.getOutputStream();  
            inputStream.read(bytes);  
            // multipart part header, the raw image data, then the closing boundary
            os.write("-----------------------------7d318fd100112\r\n".getBytes());  
            os.write("Content-Disposition: form-data; name=\"FileData\"; filename=\"tt.jpg\"\r\n".getBytes());  
            os.write("Content-Type: application/octet-stream\r\n".getBytes());  
            os.write("Content-Transfer-Encoding: binary\r\n".getBytes());  
            os.write("\r\n".getBytes());  
            os.write(bytes);  
            os.write("\r\n-----------------------------7d318fd100112--\r\n".getBytes());
              
            os.flush();  
            os.close();  
            inputStream.close(); 
            
            // getResponseCode completes the request and waits for the status line.
            int code = conn.getResponseCode();

            if (code==200) {
                in = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String queryResult = "";
                String theStr = "";
                // Lines are trimmed and joined with no separator and empty lines are dropped, so a
                // multi-line body comes back as one line.
                while ((theStr = reader.readLine()) != null) {
                    if (theStr.length() > 0) {
                        queryResult += theStr.trim();
                    }
                }

                result = queryResult;
            } else {
                result = "远程服务器连接失败,错误代码:" + code;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // null marks a transport failure, which send tells apart from the non-200 text.
            result = null;
        } finally {
            // Disconnect runs on success and failure alike.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result;
    }
}
