/*
 * Bridges the Android Bluetooth LE stack and a device-provisioning flow. Scan results are filtered
 * by their advertised service UUID and manufacturer data, then handed to the config handler.
 * Connections are opened per address and kept in a map, and the GATT callbacks report their
 * outcomes back to the owning BleService through requestProcessed. Connecting queues service
 * discovery, and discovery queues indication on the indicate characteristic and starts the
 * handshake. Incoming indications are reassembled into frames, parsed as tag-length-value entries
 * and dispatched by op code. The listener from service.configListener is cast to BleConfigHandler,
 * whose fields carry reassembly and flow state between callbacks.
 */
package app.ble.gatt;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.util.SparseArray;

import com.jd.smartcloudmobilesdk.adapter.JDSmartConfig;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleTLV;
import com.jd.smartcloudmobilesdk.confignet.ble.core.AdRecord;
import com.jd.smartcloudmobilesdk.confignet.ble.core.BleRequest;
import com.jd.smartcloudmobilesdk.confignet.ble.core.BleRequest.RequestType;
import com.jd.smartcloudmobilesdk.confignet.ble.core.BleService;
import com.jd.smartcloudmobilesdk.confignet.ble.core.BluetoothLeDevice;

import app.util.AuthUtils;
import app.ble.config.BleConfigHandler;
import app.ble.config.BleUuids;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implementation of the low level interface to the Bluetooth Stack.
 */
@SuppressLint("NewApi")
public class ApiRequest implements BleEventListener, GattNotifications {


    /**
     * Flag set only through the static setReady helper below.
     */
    public boolean ready;
    /**
     * Retry counters are shared by all devices rather than kept per address; writeRetries is reset
     * only by a successful write and connectRetries only by a callback with a successful status.
     */
    public int writeRetries, connectRetries;
    public AsyncTask<Void,Void,Boolean> scanTask;
    /**
     * Holds the callback of a running LE-scanner scan so stopScan can pass the same instance back;
     * stopScan clears it after stopping.
     */
    public ScanCallbackAdapter scanCallback;
    /**
     * Legacy scan callback, also called by ScanCallbackAdapter, so both scan APIs go through the
     * same advertisement filter.
     */
    public BluetoothAdapter.LeScanCallback leScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] bytes) {
                    // Results are dropped when no service or config listener is attached.
                    if (service!=null){
                        ConfigListener sc = service.configListener;
                        if (sc!=null){
                            BleConfigHandler list=( BleConfigHandler)sc;

                            // The handler's address is overwritten by every scanned device before
                            // the advertisement is checked, so it names the last device seen
                            // rather than the last match.
                            list.address =device.getAddress();
                            // Advertising records are parsed from the raw scan bytes and copied
                            // out of the SparseArray in key order.
                            SparseArray recordArray = new BluetoothLeDevice(device, rssi, bytes, System.currentTimeMillis()).adRecordStore.records;
                            List<AdRecord> records = null;
                            if (recordArray != null) {
                                records = new ArrayList<>(recordArray.size());
                                for (int index = 0; index < recordArray.size(); index++) {
                                    records.add((AdRecord) recordArray.valueAt(index));
                                }
                            }
                            Collection<AdRecord> adRecords = Collections.unmodifiableCollection(records);

                            boolean stuff = false;

                            byte[] scanRecord = null;
                            // In the BLE advertising format type 0x03 is the complete list of
                            // 16-bit service UUIDs and 0xFF is manufacturer-specific data; when
                            // several records of either type appear, the last one decides the
                            // match or supplies the data.
                            for (AdRecord adr: adRecords) {
                                if(adr.type==0x3) {
                                    byte[] uuid = adr.data;
                                    stuff = Arrays.equals(uuid, BleUuids.SERVICE_UUID_BYTES);
                                    continue;
                                }
                                if(adr.type==0xFF) {
                                    scanRecord = adr.data;
                                }
                            }

                            // A device is reported only when its UUID list equals
                            // SERVICE_UUID_BYTES and it carries at least 14 bytes of manufacturer
                            // data, from which BleDevice is built.
                            if(!stuff||scanRecord==null||scanRecord.length<14){
                                return;
                            }
                            BleDevice bleDevice = new BleDevice(device, scanRecord);
                            // activeAbility is read later when deciding whether to send the 65266
                            // TLV and disconnect after a result.
                            list.activeAbility=bleDevice.hasActiveAbility();
                            // Message 5 carries the device wrapped in a one-element Object array
                            // to the handler's handler field.
                            list.sendMessage(Message.obtain(list.handler,5,new Object[]{bleDevice}),0);


                        }
                    }

                }

            };
    /**
     * GATT callback passed to connectGatt for every connection; where an outcome is reported,
     * requestProcessed is called with the request type it completes.
     */
    public BluetoothGattCallback gattCallback =
            new BluetoothGattCallback() {

                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
                    gatt.getDevice().getAddress();
                    BluetoothDevice device = gatt.getDevice();
                    byte[] value = characteristic.getValue();
                    ConfigListener sc = service.configListener;
                    if (sc == null) {
                        return;
                    }
                    BleConfigHandler configHandler = (BleConfigHandler) sc;
                    device.getAddress();
                    // The address is updated on every notification so later handler calls act on
                    // the device that sent it.
                    configHandler.address = device.getAddress();
                    // Packets shorter than 5 bytes, and decoded results shorter than 2 bytes, are
                    // dropped without touching reassembly state.
                    if (value == null || value.length < 5) {
                        return;
                    }
                    // The raw value is decoded by the shared config singleton before any header
                    // byte is read.
                    byte[] data = JDSmartConfig.getInstance().decodeForJdJoylink2Ble(value);
                    if (data == null || data.length < 2) {
                        return;
                    }
                    AuthUtils.bytesToHex(data);
                    configHandler.log("\u63a5\u6536\u84dd\u7259\u6570\u636e\uff1a" + AuthUtils.bytesToHex(data));

                    // Reassemble the packets of one frame; byte 1 is the packet index
                    int index = data[1] & 0xff;
                    // A first packet (index 0, at least 8 bytes) starts a new frame: byte 0 is the
                    // packet count, byte 5 the op code, bytes 6 and 7 the little-endian payload
                    // length and the rest the first chunk; for example 0x0A 0x00 gives length 10.
                    if (index == 0 && data.length >= 8) {
                        configHandler.packetIndex = index;
                        configHandler.totalPackets = data[0] & 0xff;
                        configHandler.opCode = data[5] & 0xff;
                        configHandler.payloadLength = AuthUtils.bytesToInt(Arrays.copyOfRange(data, 6, 8), ByteOrder.LITTLE_ENDIAN);
                        configHandler.payload = Arrays.copyOfRange(data, 8, data.length);
                    } else if (index != 0 && index == configHandler.packetIndex + 1 && data.length >= 4) {
                        // A follow-on packet is accepted only when its index is exactly one past
                        // the last one; its first 4 bytes are header and the rest is appended.
                        configHandler.packetIndex = index;
                        byte[] part = Arrays.copyOfRange(data, 4, data.length);
                        configHandler.payload = AuthUtils.concat(configHandler.payload, part);
                    } else {
                        // An out-of-order, repeated or short packet discards the whole frame; with
                        // totalPackets at -1 the check below compares against -2, which no index
                        // from 0 to 255 can equal, so nothing is dispatched until a new index-0
                        // packet arrives.
                        configHandler.totalPackets = -1;
                        configHandler.packetIndex = -1;
                        configHandler.opCode = -1;
                        configHandler.payloadLength = -1;
                        configHandler.payload = null;
                    }
                    // Dispatch happens only on the last packet: a frame whose byte 0 is 3
                    // completes at index 2, while a single-packet frame whose byte 0 is 1
                    // completes at once at index 0.
                    if (index != configHandler.totalPackets - 1) {
                        return;
                    }

                    byte[] payload = configHandler.payload;
                    int opCode = configHandler.opCode;
                    int length = configHandler.payloadLength;
                    // Without a config callback on the handler the frame is dropped after
                    // reassembly.
                    if (payload == null || payload.length == 0 || configHandler.configCallback == null) {
                        return;
                    }
                    AuthUtils.bytesToHex(payload);
                    ArrayList<BleTLV> parsed = new ArrayList<>();
                    List<BleTLV> tlvs = parsed;
                    if (payload.length != 0) {
                        // Each entry: 2-byte little-endian tag, 1-byte length, value
                        int offset = 0;
                        // Parsing is bounded by both the declared payloadLength and the bytes
                        // actually received, so a declared length larger than the data cannot read
                        // past it.
                        while (offset < length && offset < payload.length) {
                            int tagEnd = offset + 2;
                            // The two tag bytes and the length byte must remain; for example, at
                            // offset 0 a 2-byte payload stops here because tagEnd 2 is not below
                            // 2.
                            if (tagEnd >= payload.length) {
                                break;
                            }
                            // Worked example: bytes F8 FE 02 AA BB give tag 0xFEF8 = 65272, length
                            // 2 and value AA BB, and the next entry starts at offset 5.
                            int tag = AuthUtils.bytesToInt(Arrays.copyOfRange(payload, offset, tagEnd), ByteOrder.LITTLE_ENDIAN);
                            int valueStart = tagEnd + 1;
                            int valueLength = payload[tagEnd] & 0xff;
                            // A zero tag with zero length ends the list, so zero padding after the
                            // last entry is ignored.
                            if (tag == 0 && valueLength == 0) {
                                break;
                            }
                            // An entry whose value runs past the received bytes ends parsing,
                            // keeping the entries before it.
                            if (valueStart + valueLength > payload.length) {
                                break;
                            }
                            offset = valueStart + valueLength;
                            byte[] tlvValue = Arrays.copyOfRange(payload, valueStart, offset);
                            parsed.add(new BleTLV(tag, valueLength, tlvValue));
                        }
                        tlvs = Collections.unmodifiableList(parsed);
                    }

                    // For op code 17, the value of the first 65272 entry goes to sharedSecret and
                    // command 3 is sent with a fresh sequence number; a frame without that tag
                    // does nothing.
                    if (opCode == 17) {
                        for (BleTLV tlv : tlvs) {
                            if (tlv.getTag() == 65272) {
                                byte[] key = tlv.getValue();
                                if (key == null) {
                                    return;
                                }
                                AuthUtils.bytesToHex(key);
                                JDSmartConfig.getInstance().sharedSecret(key);
                                configHandler.sendCommand(configHandler.protocol.nextSequence(), 3);
                                return;
                            }
                        }
                        return;
                    }
                    // Op code 19 entries are checked in order, and the first one that triggers an
                    // action ends the frame's handling.
                    if (opCode == 19) {
                        for (BleTLV tlv : tlvs) {
                            // A 65273 entry is answered with an empty 65272 TLV at sequence 0 and
                            // command 1; together with the 65273 TLV sent from
                            // onServicesDiscovered and the 65272 value handled under op code 17,
                            // this forms the version-2 exchange.
                            if (tlv.getTag() == 65273) {
                                configHandler.sendTlvCommand(0, 1, new BleTLV(65272, 0, new byte[0]));
                                return;
                            }
                            // For 65271, 65270 or 65275, a zero result posts message 9; a nonzero
                            // result falls through to the next entry.
                            if (tlv.getTag() == 65271 || tlv.getTag() == 65270 || tlv.getTag() == 65275) {
                                int result = AuthUtils.bytesToInt(tlv.getValue(), ByteOrder.LITTLE_ENDIAN);
                                tlv.getTag();
                                if (result == 0) {
                                    // Devices without activeAbility are disconnected first, and in
                                    // config mode 2 they are sent a 65266 TLV holding 1 before
                                    // that.
                                    if (!configHandler.activeAbility) {
                                        if (configHandler.configMode == 2) {
                                            configHandler.sendTlvCommand(configHandler.protocol.nextSequence(), 3, new BleTLV(65266, new byte[]{1}));
                                        }
                                        configHandler.disconnect(configHandler.address);
                                    }
                                    configHandler.sendMessage(Message.obtain(configHandler.handler, 9, null), 0L);
                                    return;
                                }
                            } else if (tlv.getTag() == 65266) {
                                // A 65266 entry always disconnects; only a zero result marks the
                                // run finished with state 4, otherwise the loop continues.
                                int result = AuthUtils.bytesToInt(tlv.getValue(), ByteOrder.LITTLE_ENDIAN);
                                tlv.getTag();
                                configHandler.disconnect(configHandler.address);
                                if (result == 0) {
                                    configHandler.configuring = false;
                                    configHandler.updateState(4);
                                    configHandler.finish();
                                    return;
                                }
                            }
                        }
                        return;
                    }
                    // Op codes 22 and 23 share handling, and every 65265 entry is reported, not
                    // only the first; only 23 is acknowledged, with command 7 and a 65265 TLV
                    // holding 0.
                    if (opCode == 22 || opCode == 23) {
                        for (BleTLV tlv : tlvs) {
                            if (tlv.getTag() == 65265) {
                                int status = AuthUtils.bytesToInt(tlv.getValue(), ByteOrder.LITTLE_ENDIAN);
                                tlv.getTag();
                                configHandler.notifyResult(configHandler.resultCallback, status, "");
                                if (opCode == 23) {
                                    configHandler.sendTlvCommand(configHandler.protocol.nextSequence(), 7, new BleTLV(65265, new byte[]{0}));
                                }
                                // A status of 2 on a device without activeAbility also sends the
                                // 65266 TLV holding 1.
                                if (!configHandler.activeAbility && status == 2) {
                                    configHandler.sendTlvCommand(configHandler.protocol.nextSequence(), 3, new BleTLV(65266, new byte[]{1}));
                                }
                                continue;
                            }
                            if (tlv.getTag() == 65264) {
                                AuthUtils.hexToString(AuthUtils.bytesToHex(tlv.getValue()));
                                continue;
                            }
                            // A 65532 entry is reported with code 9, its value turned into text
                            // through a hex round trip.
                            if (tlv.getTag() == 65532) {
                                String message = AuthUtils.hexToString(AuthUtils.bytesToHex(tlv.getValue()));
                                configHandler.notifyResult(configHandler.resultCallback, 9, message);
                            }
                        }
                    }
                }

                @Override
                public void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
                    // The read value is not stored here; only success or failure is reported.
                    String address = gatt.getDevice().getAddress();
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        service.requestProcessed(address, RequestType.READ_CHARACTERISTIC, false);
                        return;
                    }
                    BluetoothDevice device = gatt.getDevice();
                    characteristic.getValue();
                    service.requestProcessed(device.getAddress(), RequestType.READ_CHARACTERISTIC, true);
                }

                @Override
                public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
                    String address = gatt.getDevice().getAddress();
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        // A failed write is re-queued with the same characteristic and an empty
                        // data string up to two times; the third failure in a row is reported as
                        // failed.
                        if(writeRetries < 2) {
                            enqueueWrite(address, new GattCharacteristicWrapper(characteristic), "");
                            writeRetries++;
                        } else {
                            service.requestProcessed(address, RequestType.WRITE_CHARACTERISTIC, false);
                        }
                        return;
                    }
                    writeRetries = 0;
                    BluetoothDevice device = gatt.getDevice();
                    characteristic.getValue();
                    ConfigListener sc = service.configListener;
                    if (sc != null) {
                        BleConfigHandler configHandler = (BleConfigHandler) sc;
                        device.getAddress();
                        configHandler.address = device.getAddress();
                        // writeCount and state 3 advance only while the handler marks a write as
                        // pending, and message 1 is then posted to its handler.
                        if (configHandler.writePending) {
                            configHandler.writeCount++;
                            configHandler.updateState(3);
                            configHandler.sendMessage(Message.obtain(configHandler.handler, 1, null), 0L);
                        }
                    }
                    // Success is reported whether or not a config handler is attached.
                    service.requestProcessed(device.getAddress(), RequestType.WRITE_CHARACTERISTIC, true);
                }

                @Override
                public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
                    String address = gatt.getDevice().getAddress();;
                    // On any error status the device is reported disconnected, removed from the
                    // map and closed; disconnect also closes it and reports it again if it was
                    // still mapped.
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        service.onDeviceDisconnected(gatt.getDevice());
                        disconnect(address);

                        gatt.close();

                        // Only status 133 triggers a new connection attempt with a fresh
                        // BluetoothGatt, up to four retries in a row; other errors are not
                        // retried.
                        if (status == 133){
                            if(connectRetries < 4) {
                                connect(address);
                                connectRetries++;
                            }
                        }

                        return;
                    }
                    // Any successful status ends the retry streak, including a disconnect.
                    connectRetries = 0;
                    // A new connection reports CONNECT_GATT as done and then queues service
                    // discovery, so discovery starts only after the connection.
                    if (newState == BluetoothGatt.STATE_CONNECTED) {
                        BluetoothDevice device = gatt.getDevice();
                        ConfigListener sc = service.configListener;
                        if (sc != null) {
                            BleConfigHandler configHandler = (BleConfigHandler) sc;
                            configHandler.updateState(10);
                            device.getAddress();
                            configHandler.log("onConnected address = " + device.getAddress());
                            configHandler.address = device.getAddress();
                        }
                        service.requestProcessed(device.getAddress(), RequestType.CONNECT_GATT, true);
                        service.addBleRequest(new BleRequest(RequestType.DISCOVER_SERVICE, address));
                    } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                        // A clean disconnect goes through the same cleanup as an error, without a
                        // retry.
                        service.onDeviceDisconnected(gatt.getDevice());
                        disconnect(address);
                        gatt.close();
                    }
                }

                @Override
                public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, int status) {
                    String address = gatt.getDevice().getAddress();
                    // The result is matched to the service's current request rather than to the
                    // descriptor, so only one descriptor write may be outstanding at a time.
                    BleRequest request = service.currentRequest;
                    RequestType requestType = request.type;
                    if (requestType == RequestType.CHARACTERISTIC_NOTIFICATION ||
                            requestType == RequestType.CHARACTERISTIC_INDICATION ||
                            requestType == RequestType.CHARACTERISTIC_STOP_NOTIFICATION) {
                        // Failures are always reported as CHARACTERISTIC_NOTIFICATION, whatever
                        // the current request type was.
                        if (status != BluetoothGatt.GATT_SUCCESS) {
                            service.requestProcessed(address, RequestType.CHARACTERISTIC_NOTIFICATION, false);
                            return;
                        }

                        if (request.type == RequestType.CHARACTERISTIC_NOTIFICATION) {
                            descriptor.getCharacteristic().getUuid().toString();
                            service.requestProcessed(address, RequestType.CHARACTERISTIC_NOTIFICATION, true);
                        } else if (request.type == RequestType.CHARACTERISTIC_INDICATION) {
                            descriptor.getCharacteristic().getUuid().toString();
                            service.requestProcessed(address, RequestType.CHARACTERISTIC_INDICATION, true);
                        } else {
                            descriptor.getCharacteristic().getUuid().toString();
                            service.requestProcessed(address, RequestType.CHARACTERISTIC_STOP_NOTIFICATION, true);
                        }
                    }
                }

                @Override
                public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
                    String address = gatt.getDevice().getAddress();
                    // A failed discovery is reported without calling the handler.
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        service.requestProcessed(address, RequestType.DISCOVER_SERVICE, false);
                        return;
                    }
                    BluetoothDevice device = gatt.getDevice();
                    ConfigListener sc = service.configListener;
                    if (sc != null) {
                        BleConfigHandler configHandler = (BleConfigHandler) sc;
                        device.getAddress();
                        configHandler.log("onServicesDiscovered address = " + device.getAddress());
                        configHandler.address = device.getAddress();
                        // The lookup goes through the handler's gattManager, cast to this class,
                        // by the device address.
                        GattServiceWrapper gattService = ((ApiRequest) configHandler.gattManager).findService(device.getAddress(), BleUuids.SERVICE_UUID);
                        if (gattService == null) {
                            service.requestProcessed(device.getAddress(), RequestType.DISCOVER_SERVICE, false);
                            configHandler.fail("ble gatt service is empty");
                            return;
                        } else {
                            // Indication on the indicate characteristic is queued before the first
                            // command is sent; if the characteristic or its mapped gatt is
                            // missing, no indication is requested and setup continues.
                            GattCharacteristicWrapper indicateCharacteristic = gattService.getCharacteristic(BleUuids.INDICATE_CHARACTERISTIC_UUID);
                            if (indicateCharacteristic != null) {
                                ApiRequest manager = (ApiRequest) configHandler.gattManager;
                                BluetoothGatt targetGatt = manager.gatts.get(device.getAddress());
                                if (targetGatt != null) {
                                    manager.service.addBleRequest(new BleRequest(RequestType.CHARACTERISTIC_INDICATION,
                                            targetGatt.getDevice().getAddress(), indicateCharacteristic));
                                }
                            }
                            // The write characteristic found here is stored on the handler for its
                            // later commands.
                            if ((configHandler.writeCharacteristic = gattService.getCharacteristic(BleUuids.WRITE_CHARACTERISTIC_UUID)) == null) {
                                service.requestProcessed(device.getAddress(), RequestType.DISCOVER_SERVICE, false);
                                configHandler.fail("ble write character is empty");
                                return;
                            } else if (configHandler.protocol.version == 2) {
                                // Protocol version 2 opens with a 65273 TLV holding getPublicKey's
                                // value at sequence 0 and command 3, and sends nothing when no key
                                // is available.
                                byte[] publicKey = JDSmartConfig.getInstance().getPublicKey();
                                if (publicKey != null) {
                                    AuthUtils.bytesToHex(publicKey);
                                    configHandler.sendTlvCommand(0, 3, new BleTLV(65273, publicKey));
                                }
                            } else {
                                // Other protocol versions send command 3 directly with a fresh
                                // sequence number.
                                configHandler.sendCommand(configHandler.protocol.nextSequence(), 3);
                            }
                        }
                    }
                    // A missing service or write characteristic has ended the run as failed above.
                    service.requestProcessed(device.getAddress(), RequestType.DISCOVER_SERVICE, true);
                }

            };
    /**
     * Owning service, which supplies the context, request queue, current request and config
     * listener.
     */
    public BleService service;
    public BluetoothAdapter adapter;
    /**
     * Open connections keyed by device address; an entry exists from a successful connect until
     * disconnect.
     */
    public Map<String, BluetoothGatt> gatts;

    /**
     * Completion is reported from onDescriptorWrite; the type of service.currentRequest picks both
     * the enable flag and the descriptor value, so this must run while that request is current.
     */
    @Override
    public boolean setNotification(String address, GattCharacteristicWrapper characteristic) {
        boolean enabled;
        BleRequest request = service.currentRequest;
        BluetoothGatt gatt = gatts.get(address);
        if(gatt == null || characteristic == null) {
            return false;
        }
        // Only a stop request turns local notification delivery off; notification and indication
        // both turn it on.
        enabled = request.type != RequestType.CHARACTERISTIC_STOP_NOTIFICATION;
        if(!gatt.setCharacteristicNotification(characteristic.gattCharacteristic, enabled)) {
            return false;
        }

        // Enabling locally is not enough: under the GATT standard the remote side sends only after
        // its client configuration descriptor is written, and a characteristic without that
        // descriptor fails here.
        BluetoothGattDescriptor clientConfig = characteristic.gattCharacteristic.getDescriptor(BleService.CLIENT_CHARACTERISTIC_CONFIG);
        if (clientConfig == null) {
            return false;
        }

        if(!clientConfig.setValue(
                request.type == RequestType.CHARACTERISTIC_NOTIFICATION ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE :
                        request.type == RequestType.CHARACTERISTIC_INDICATION ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE :
                                BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
            return false;
        }
        return gatt.writeDescriptor(clientConfig);
    }

    /**
     * Returns false when the address has no open connection; the result arrives later in
     * onCharacteristicRead.
     */
    @Override
    public boolean readCharacteristic(String address, GattCharacteristicWrapper characteristic) {
        BluetoothGatt gatt = gatts.get(address);
        if (gatt == null) {
            return false;
        }
        return gatt.readCharacteristic(characteristic.gattCharacteristic);
    }

    /**
     * Writes whatever value is already set on the wrapped characteristic; completion and retries
     * are handled in onCharacteristicWrite.
     */
    @Override
    public boolean writeCharacteristic(String address, GattCharacteristicWrapper characteristic) {
        BluetoothGatt gatt = gatts.get(address);
        if (gatt == null) {
            return false;
        }
        return gatt.writeCharacteristic(characteristic.gattCharacteristic);
    }

    public ApiRequest(BleService service) {
        this.service = service;
        // Without LE support the service is told and the constructor returns early, leaving
        // adapter and gatts null.
        if (!service.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            this.service.bleNotSupported();
            return;
        }

        BluetoothManager bluetoothManager =
                (BluetoothManager) this.service.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = bluetoothManager.getAdapter();
        // A missing adapter is reported, but construction still finishes and gatts is created.
        if(adapter == null){
            this.service.noBluetoothAdapter();
        }
        gatts = new HashMap<String, BluetoothGatt>();
    }

    /**
     * Static setter that also returns the value it stored.
     */
    public static boolean setReady(ApiRequest request, boolean ready) {
        request.ready = ready;
        return ready;
    }

     public GattServiceWrapper findService(String address, UUID uuid) {
        // Returns null when the address has no connection or the service has not been discovered
        // on it; each call wraps a new object.
        BluetoothGatt gatt = gatts.get(address);
        if(gatt == null) return null;

        BluetoothGattService service = gatt.getService(uuid);
        if(service==null) return null;

        return new GattServiceWrapper(service);

    }

     public void stopScan() {
        BluetoothAdapter bluetoothAdapter = adapter;
        if (bluetoothAdapter == null) {
            return;
        }
        // Only scans started through the LE scanner API are stopped here; a scan using
        // leScanCallback directly is not touched.
        if (scanCallback != null) {
            BluetoothLeScanner bluetoothLeScanner =
                    bluetoothAdapter.getBluetoothLeScanner();
            // Exceptions from stopScan are printed and swallowed, and scanCallback is cleared only
            // when a scanner was available.
            if (bluetoothLeScanner != null) {
                scanCallback.toString();
                try {
                    bluetoothLeScanner.stopScan(scanCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                scanCallback=null;
            }
        }

    }

    @Override
    public boolean connect(String address) {
        // With autoConnect set to false this asks for a direct connection; the result arrives in
        // onConnectionStateChange, and a new gatt replaces any earlier one mapped to the address.
        BluetoothGatt gatt = adapter.getRemoteDevice(address).connectGatt(service, false, gattCallback);
        if(gatt == null) {
            gatts.remove(address);
            return false;
        }
        gatts.put(address, gatt);
        return true;
    }

    /**
     * Queues a WRITE_CHARACTERISTIC request carrying the data string on the service instead of
     * writing directly; returns false when the address is not connected or the characteristic is
     * null.
     */
    public boolean enqueueWrite(String address, GattCharacteristicWrapper characteristic, String data) {
        BluetoothGatt gatt = gatts.get(address);
        if(gatt == null || characteristic ==  null) {
            return false;
        }
        service.addBleRequest(new BleRequest(RequestType.WRITE_CHARACTERISTIC, gatt.getDevice().getAddress(),characteristic,data));
        return true;
    }

     public void disconnect(String address) {
        // Does nothing for an unmapped address; because the entry is removed before closing, a
        // second call for the same address is a no-op.
        if(gatts.containsKey(address)) {
            BluetoothGatt gatt = gatts.remove(address);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                service.onDeviceDisconnected(gatt.getDevice());
            }
        }
    }

    public boolean discoverServices(String address) {
        BluetoothGatt gatt = gatts.get(address);
        if(gatt == null) {
            return false;
        }
        // A failure to start discovery tears the connection down at once; success is reported
        // later in onServicesDiscovered.
        boolean res = gatt.discoverServices();
        if(!res) {
            disconnect(address);
        }
        return res;
    }

    /**
     * Adapts the API 21 scanner callback to leScanCallback so both scan paths share one filter.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public class ScanCallbackAdapter extends ScanCallback {

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            BleService bleService = ApiRequest.this.service;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Each result is forwarded with the raw advertisement bytes, the same input the legacy
            // callback receives.
            BluetoothAdapter.LeScanCallback callback = leScanCallback;
            if (callback != null) {
                callback.onLeScan(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
            }
        }
    }


}
