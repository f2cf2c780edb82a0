package com.huawei.perrier.ota.base.network;

/**
 * Automatic version check of the eyewear (parameter components), while a network is available; it
 * then runs again after the parameter check interval.
 */
public class CheckVersionTask implements Runnable
{
	private final HOTAService service;

	public CheckVersionTask(HOTAService service)
	{
		this.service = service;
	}

	@Override
	public void run()
	{
		if (HOTAService.callIsNetworkAvailable(service))
		{
			service.checkCotaVersion(false);
		}
		// Seconds -> milliseconds.
		service.startCheckNewVersionDelayed(service.cotaCheckInterval * 1000L);
	}
}
