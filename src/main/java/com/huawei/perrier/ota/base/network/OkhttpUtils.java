/*
 * Runs the firmware update's HTTP traffic through one shared OkHttp client held by a singleton.
 * Check requests are queued, and the response body text or a failure reason goes to a
 * RequestCallback on OkHttp's worker thread. Downloads go through startDownload, which registers
 * the call in downloads and either runs it on the caller's thread or queues it. saveResponse then
 * streams the body to the file, reports progress and removes the call again. A firmware download
 * uses the offset set just before it by setDownloadOffset, and that offset is reset once read.
 */
package com.huawei.perrier.ota.base.network;

import android.content.Context;

import cafebabe.ShortNameLogger;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP calls of the firmware update: version checks (GET with the device id, POST of a JSON body)
 * answered as text, and downloads to a file, the firmware ones resumed from a byte offset.
 */
public final class OkhttpUtils
{
	private static final String TAG = "OkhttpUtils";

	/**
	 * Content type sent with every POST body.
	 */
	private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

	private static final OkhttpUtils INSTANCE = new OkhttpUtils();

	private final OkHttpClient client = new OkHttpClient();

	/**
	 * Downloads started and not yet finished, guarded by this object's monitor; cancelAllDownload
	 * and isDownloading read it.
	 */
	private final List<Call> downloads = new ArrayList<>();

	/**
	 * Used once: download reads it and resets it to 0, so it applies only to the next firmware
	 * download, and downloadFileList ignores it.
	 */
	private long downloadOffset;

	/**
	 * Answer of a check request: the body text, or why it failed.
	 */
	public interface RequestCallback
	{
		void onSuccess(String body);

		void onFailure(String reason);
	}

	/**
	 * Progress and end of a download to a file.
	 */
	public interface DownloadCallback
	{
		void onProgress(long downloadedBytes, long totalBytes);

		void onSuccess(File file);

		void onFailure(String reason);
	}

	private OkhttpUtils()
	{
	}

	public static OkhttpUtils getInstance()
	{
		return INSTANCE;
	}

	/**
	 * The byte the next firmware download starts from (the bytes already saved are kept).
	 */
	public synchronized void setDownloadOffset(long offset)
	{
		downloadOffset = offset;
	}

	public void sendGetRequest(String url, String deviceId, RequestCallback callback)
	{
		Request.Builder builder = new Request.Builder().url(url).get();
		if (deviceId != null)
		{
			builder.header("deviceId", deviceId);
		}
		enqueueRequest(builder.build(), callback);
	}

	public void sendPostRequest(JSONObject params, String url, RequestCallback callback)
	{
		// A null params object is sent as the empty JSON object "{}".
		RequestBody body = RequestBody.create(JSON_TYPE, params == null ? "{}" : params.toString());
		enqueueRequest(new Request.Builder().url(url).post(body).build(), callback);
	}

	/**
	 * Downloads a file list whole, replacing an older copy.
	 */
	public void downloadFileList(Context context, String url, String path, DownloadCallback callback,
			boolean isAsync)
	{
		// Offset 0 sends no Range header and opens the file without append, so any older copy is
		// overwritten.
		startDownload(url, path, 0L, callback, isAsync);
	}

	/**
	 * Downloads a firmware file from the offset set before, appending to the saved part.
	 */
	public void download(Context context, String url, String path, DownloadCallback callback, boolean isAsync)
	{
		long offset;
		// The read and the reset share one lock, so a later download cannot reuse an offset
		// already taken.
		synchronized (this)
		{
			offset = downloadOffset;
			downloadOffset = 0L;
		}
		startDownload(url, path, offset, callback, isAsync);
	}

	public synchronized void cancelAllDownload()
	{
		for (Call call : downloads)
		{
			call.cancel();
		}
		downloads.clear();
	}

	public synchronized boolean isDownloading()
	{
		return !downloads.isEmpty();
	}

	private void enqueueRequest(Request request, final RequestCallback callback)
	{
		// enqueue returns at once; both callback methods run on OkHttp's dispatcher thread, not
		// the caller's.
		client.newCall(request).enqueue(new Callback()
		{
			@Override
			public void onFailure(Call call, IOException e)
			{
				callback.onFailure(e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException
			{
				// The body is closed on every path, which frees the connection.
				try (ResponseBody body = response.body())
				{
					if (!response.isSuccessful() || body == null)
					{
						// A non-2xx status such as 404 is reported as "http response error#404".
						callback.onFailure("http response error#" + response.code());
						return;
					}
					// body.string() reads the whole body into memory; a read error goes to the
					// catch below.
					callback.onSuccess(body.string());
				}
				catch (IOException e)
				{
					callback.onFailure(e.getMessage());
				}
			}
		});
	}

	private void startDownload(String url, final String path, final long offset, final DownloadCallback callback,
			boolean isAsync)
	{
		if (url == null || url.isEmpty())
		{
			// nothing offered to download
			callback.onFailure("download url is empty");
			return;
		}
		Request.Builder builder = new Request.Builder().url(url).get();
		if (offset > 0)
		{
			// For example, offset 1000 sends "bytes=1000-", asking for everything from byte 1000
			// on.
			builder.header("Range", "bytes=" + offset + "-");
		}
		final Call call = client.newCall(builder.build());
		// The call is registered before it runs, so cancelAllDownload can reach it and
		// isDownloading answers true.
		synchronized (this)
		{
			downloads.add(call);
		}
		if (!isAsync)
		{
			try
			{
				// Blocks the caller's thread until the file is written or the call fails.
				saveResponse(call, call.execute(), path, offset, callback);
			}
			catch (IOException e)
			{
				// No response was received, so saveResponse and its finally never run; the call is
				// removed here instead.
				finishDownload(call);
				callback.onFailure(e.getMessage());
			}
			return;
		}
		call.enqueue(new Callback()
		{
			@Override
			public void onFailure(Call failedCall, IOException e)
			{
				finishDownload(failedCall);
				callback.onFailure(e.getMessage());
			}

			@Override
			public void onResponse(Call doneCall, Response response)
			{
				saveResponse(doneCall, response, path, offset, callback);
			}
		});
	}

	private void saveResponse(Call call, Response response, String path, long offset, DownloadCallback callback)
	{
		try (ResponseBody body = response.body())
		{
			if (!response.isSuccessful() || body == null)
			{
				callback.onFailure("http response error#" + response.code());
				return;
			}
			// A server that ignores the range sends the whole file again (200 instead of 206).
			boolean append = offset > 0 && response.code() == 206;
			// When appending, counting starts at the saved bytes. With offset 1000 and a 4000-byte
			// body, total is 5000 and progress runs from 1000 up to 5000.
			long done = append ? offset : 0L;
			// An unknown length (-1) keeps total at -1 for the callback.
			long total = body.contentLength() < 0 ? -1L : body.contentLength() + done;
			File file = new File(path);
			// Without append the file is truncated; with append the new bytes follow the saved
			// ones.
			try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append))
			{
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1)
				{
					out.write(buffer, 0, count);
					done += count;
					// Progress is reported once per chunk of at most 8192 bytes, on the thread
					// running the call.
					callback.onProgress(done, total);
				}
			}
			// Reached only after both streams are closed, so the file on disk is complete.
			callback.onSuccess(file);
		}
		catch (IOException e)
		{
			ShortNameLogger.error(TAG, "download failed");
			callback.onFailure(e.getMessage());
		}
		finally
		{
			// Runs for every outcome, error statuses included, so isDownloading turns false once
			// the download ends.
			finishDownload(call);
		}
	}

	private synchronized void finishDownload(Call call)
	{
		downloads.remove(call);
	}
}
