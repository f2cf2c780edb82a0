package com.huawei.perrier.ota.base.network;

import cafebabe.AppUtils;

import com.huawei.perrier.ota.base.event.Event;

import java.io.File;

/**
 * Download of the firmware file list: a readable list leads to the change log download, an
 * unreadable one counts as no update; a failed download is reported as event 12291.
 */
public class FileListDownloadCallback implements OkhttpUtils.DownloadCallback
{
	private final HOTAService service;

	private final boolean isManual;

	public FileListDownloadCallback(HOTAService service, boolean isManual)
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
		if (HOTAService.callParseDownloadFileList(service, file))
		{
			HOTAService.callDownloadChangeLogFile(service, isManual);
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
