package com.huawei.perrier.ota.base.network;

import cafebabe.AppUtils;

import com.huawei.perrier.ota.base.event.Event;

import java.io.File;

/**
 * Download of the change log of a new version: with its text loaded the new version is announced;
 * without it the check ends as the service does when no change log is listed (no update).
 */
public class VersionCheckCallback implements OkhttpUtils.DownloadCallback
{
	private final HOTAService service;

	private final boolean isManual;

	public VersionCheckCallback(HOTAService service, boolean isManual)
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
		if (HOTAService.callLoadChangeLog(service, file))
		{
			HOTAService.callSendFindNewVersionEvent(service, isManual);
		}
		else
		{
			HOTAService.callSendNoUpdateEvent(service, isManual);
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
