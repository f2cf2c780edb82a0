package com.huawei.perrier.ota.base.network;

import cafebabe.AppUtils;

import com.huawei.perrier.ota.base.event.Event;

/**
 * Answer of the accessory version check: read by the service (new version -> file list download);
 * a failed check is reported as event 12291.
 */
public class HotaVersionCallback implements OkhttpUtils.RequestCallback
{
	private final HOTAService service;

	private final boolean isManual;

	public HotaVersionCallback(HOTAService service, boolean isManual)
	{
		this.service = service;
		this.isManual = isManual;
	}

	@Override
	public void onSuccess(String body)
	{
		if (HOTAService.isCheckAborted(service))
		{
			return;
		}
		HOTAService.callParseCotaResponse(service, body, isManual);
	}

	@Override
	public void onFailure(String reason)
	{
		if (!HOTAService.isCheckAborted(service))
		{
			// Same event as an unreadable answer: the check failed.
			AppUtils.sendEvent(new Event(12291));
		}
	}
}
