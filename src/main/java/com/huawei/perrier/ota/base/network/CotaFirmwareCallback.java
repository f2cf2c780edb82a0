package com.huawei.perrier.ota.base.network;

import cafebabe.AppUtils;

import com.huawei.perrier.ota.base.event.Event;

import java.io.File;

/**
 * Download of the accessory parameter package: its progress is event 12294 (percent); a package
 * that passes the version file check and unzips is event 12293, any other end event 12292 (true).
 * A canceled download reports nothing.
 */
public class CotaFirmwareCallback implements OkhttpUtils.DownloadCallback
{
	private final HOTAService service;

	private int lastPercent = -1;

	public CotaFirmwareCallback(HOTAService service)
	{
		this.service = service;
	}

	@Override
	public void onProgress(long downloadedBytes, long totalBytes)
	{
		// The saved part is where a later download resumes.
		HOTAService.setDownloadedBytes(service, downloadedBytes);
		if (totalBytes <= 0 || HOTAService.isDownloadCanceled(service))
		{
			return;
		}
		int percent = (int) Math.min(100L, downloadedBytes * 100L / totalBytes);
		if (percent != lastPercent)
		{
			lastPercent = percent;
			AppUtils.sendEvent(new Event(12294, percent));
		}
	}

	@Override
	public void onSuccess(File file)
	{
		if (HOTAService.isDownloadCanceled(service))
		{
			return;
		}
		if (HOTAService.callVerifyCotaFiles(service)
				&& HOTAService.callUnzipFirmware(service, HOTAService.callGetUpdateCotaParaFileName(service)))
		{
			AppUtils.sendEvent(new Event(12293));
		}
		else
		{
			AppUtils.sendEvent(new Event(12292, true));
		}
	}

	@Override
	public void onFailure(String reason)
	{
		if (!HOTAService.isDownloadCanceled(service))
		{
			AppUtils.sendEvent(new Event(12292, true));
		}
	}
}
