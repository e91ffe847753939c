/*
 * Checks how BaseNetEntity's GET reports outcomes to an AsyncHttpResponseCallback. A loopback HTTP
 * server built in setUp answers every path with the same failure-coded JSON body. The second test
 * instead aims at a port with nothing listening. The callback records whichever of its three
 * outcomes fires into results, and await() pumps the main looper until one arrives, then asserts
 * that exactly one did.
 */
package com.selvovan.managesystem.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.response.GetMemberTime;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** BaseNetEntity + AsyncHttpResponseCallback against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

	private HttpServer server;
	/**
	 * Filled by the callback on the main looper and read by await(). A fresh test instance gives
	 * each test an empty list.
	 */
	private final List<Object> results = new ArrayList<>();
	private Context ctx;

	@Before
	public void setUp() throws Exception {
		ctx = RuntimeEnvironment.getApplication();
		InetAddress lo = InetAddress.getLoopbackAddress();
		// Port 0 picks a free loopback port. ApiUrls is then pointed at it, so relative API paths
		// such as MEMBER_INFO reach this server.
		server = HttpServer.create(new InetSocketAddress(lo, 0), 0);
		server.createContext("/", ex -> {
			// HTTP 200 with a non-success ResultCode. The test therefore shows that the body's
			// code, not the HTTP status, selects onResponeFailure, and that ResultDesc is passed
			// through as given.
			byte[] b = "{\"ResultCode\":\"1002\",\"ResultDesc\":\"未找到数据\"}".getBytes("UTF-8");
			ex.sendResponseHeaders(200, b.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(b);
			}
		});
		server.start();
		ApiUrls.setServer("http://" + lo.getHostAddress() + ":" + server.getAddress().getPort(), "");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private AsyncHttpResponseCallback callback() {
		return new AsyncHttpResponseCallback(GetMemberTime.class) {
			@Override
			public void onSuccess(Object bean) {
				results.add(bean);
			}

			@Override
			public void onResponeFailure(String desc) {
				super.onResponeFailure(desc);
				results.add(desc);
			}

			@Override
			public void onFailure(Throwable e) {
				super.onFailure(e);
				results.add(e);
			}
		};
	}

	private Object await() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Ends on the first result or after ten seconds. The size check then fails both for no
		// callback and for more than one.
		while (results.isEmpty() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, results.size());
		return results.get(0);
	}

	@Test
	public void failureCodeGivesResultDesc() throws Exception {
		new BaseNetEntity().sendGetParams(ctx, null, false, callback(), null, ApiUrls.MEMBER_INFO + "?MemberCard=1");
		assertEquals("未找到数据", await());
	}

	@Test
	public void transportErrorGivesOnFailure() throws Exception {
		int port;
		// Binds a socket only to learn a free port, then closes it, so the request meets a port
		// where nothing listens and takes the transport-error path.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		new BaseNetEntity().sendGetParams(ctx, null, false, callback(), null, "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/x");
		assertTrue(await() instanceof Throwable);
	}
}
