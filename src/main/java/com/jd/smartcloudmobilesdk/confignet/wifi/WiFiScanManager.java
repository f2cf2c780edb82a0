/*
 * Runs device scans through one ScanController, either once and blocking in scanDevice or
 * repeatedly on a Timer in startScan, whose task reports to a callback. Both paths store the
 * filter, with null turned into "", and apply the config before building the request; startScan
 * and stopScan share the scanning flag and the controller's timer and stopped fields.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import app.softap.config.ScanController;
import app.softap.config.ScanTask;

import java.util.List;
import java.util.Timer;

public class WiFiScanManager {
    public ScanController scanner;
    /**
     * Set by startScan and cleared only by stopScan, so a second startScan is ignored until
     * stopScan runs.
     */
    public volatile boolean scanning;

    public WiFiScanManager() {
        this.scanner = null;
        this.scanner = new ScanController();
    }

    public List<WiFiScanDevice> scanDevice(String filter, String config) {
        ScanController scanner = this.scanner;
        if (scanner != null) {
            scanner.filter = filter == null ? "" : filter;
            scanner.applyConfig(config);
            return scanner.scan(scanner.buildRequest(scanner.filter, scanner.config), scanner.config);
        }
        return null;
    }

    public void startScan(String filter, String config, WiFiScanCallback wiFiScanCallback) {
        if (this.scanner != null && !this.scanning) {
            this.scanning = true;
            ScanController scanner = this.scanner;
            scanner.filter = filter == null ? "" : filter;
            scanner.applyConfig(config);
            if (scanner.timer == null) {
                scanner.timer = new Timer();
            }
            scanner.stopped = false;
            String request = scanner.buildRequest(scanner.filter, scanner.config);
            // repeat the scan request every 3 seconds until stopped
            scanner.timer.schedule(new ScanTask(scanner, request, wiFiScanCallback), 0L, 3000L);
        }
    }

    public void stopScan() {
        if (this.scanner != null) {
            this.scanning = false;
            ScanController scanner = this.scanner;
            scanner.stopped = true;
            Timer timer = scanner.timer;
            if (timer != null) {
                timer.cancel();
                // A cancelled java.util.Timer rejects new tasks, so clearing it lets the next
                // startScan create a fresh one.
                scanner.timer = null;
            }
        }
    }
}
