package com.huawei.perrier.ota.base.network;

import cafebabe.AppUtils;

import com.huawei.perrier.ota.base.event.Event;

import java.io.File;

/**
 * Download of the parameter file list: the service compares its version with the device's; an
 * unreadable list or a failed download is reported as event 12291.
 */
public class CotaFileListCallback implements OkhttpUtils.DownloadCallback
{
	private final HOTAService service;

	private final boolean isManual;

	public CotaFileListCallback(HOTAService service, boolean isManual)
	{
		this.service = service;
		this.isManual = isManual;
	}

	/**
	 * A small xml file: its progress is not shown.
	 */
	@Override
	public void onProgress(long downloadedBytes, long totalBytes)
	{
	}

	@Override
	public void onSuccess(File file)
	{
		if (HOTAService.isDownloadCanceled(service))
		{
			return;
		}
		if (!HOTAService.callHandleVersionCheckResult(service, file, isManual))
		{
			AppUtils.sendEvent(new Event(12291));
		}
	}

	@Override
	public void onFailure(String reason)
	{
		if (!HOTAService.isDownloadCanceled(service))
		{
			AppUtils.sendEvent(new Event(12291));
		}
	}
}
