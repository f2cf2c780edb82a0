/*
 * Turns hex-encoded binary map data from a device web page into a JavaScript callback call on the
 * DeviceWebBridge. sendMapResult picks a decoder by type: decompression, UTF-8 text, or packed
 * grid cells of three or four bytes. It serialises the result with fastjson and wraps it with
 * buildJsCall, which escapes the argument and puts it in single quotes after a "javascript:"
 * prefix. parseMapArray unpacks each cell to an "x,y,value" string, then zeroes isolated cells
 * before returning the cells as a JSON array.
 */
package cafebabe;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;

public class MapResponseUtil {
    public static String buildJsCall(String functionName, String argument) {
        return "javascript:" + functionName + "('" + BaseJsBridge.escapeForScript(argument) + "')";
    }

    public static String parseMapArray(byte[] data, int stride) {
        int weight;
        // A zero stride or null data gives the empty string rather than a JSON array.
        if (!(stride == 0 || data == null)) {
            // Trailing bytes that do not fill a whole cell are dropped, and data shorter than one
            // stride yields an empty array.
            String[] cells = new String[(data.length / stride)];
            int lastOffset = data.length - stride;
            for (int offset = 0; offset <= lastOffset; offset += stride) {
                int first = data[offset] & 255;
                int second = data[offset + 1] & 255;
                int third = data[offset + 2] & 255;
                // Each cell packs an 11-bit x, an 11-bit y and a 2-bit value (6 bits when the stride is 4)
                int x = (first << 3) | (second >> 5);
                int y = ((second & 31) << 6) | (third >> 2);
                int value = third & 3;
                if (stride == 4) {
                    value = (value << 4) | ((data[offset + 3] & 255) >> 4);
                }
                cells[offset / stride] = x + "," + y + "," + value;
            }
            // Two passes clear occupied cells whose neighbourhood weight stays below four
            for (int pass = 0; pass < 2; pass++) {
                // The grid is rebuilt from the cells on each pass, so cells zeroed in the first
                // pass count as empty in the second; within a pass, every cell is judged against
                // the same snapshot.
                int[][] grid = (int[][]) Array.newInstance(int.class, new int[]{800, 800});
                for (int index = 0; index < cells.length; index++) {
                    if (cells[index] != null) {
                        try {
                            String[] parts = cells[index].split(",");
                            if (parts.length >= 3) {
                                int cellX = Integer.parseInt(parts[0]);
                                int cellY = Integer.parseInt(parts[1]);
                                int max = Math.max(cellX, cellY);
                                // Cells with a coordinate of 800 or more are left out of the grid
                                // but are still kept in the output.
                                if (max >= 0 && max < 800) {
                                    grid[cellX][cellY] = Integer.parseInt(parts[2]);
                                }
                            }
                        } catch (NumberFormatException e) {
                            AppLogger.error(true, "ua0", "parseSweepRobotMapArray NumberFormatException");
                        }
                    }
                }
                for (int index = 0; index < cells.length; index++) {
                    if (cells[index] != null) {
                        try {
                            String[] parts = cells[index].split(",");
                            if (parts.length >= 3) {
                                int cellX = Integer.parseInt(parts[0]);
                                int cellY = Integer.parseInt(parts[1]);
                                // Zero-valued cells are skipped, and so are cells whose x or y is
                                // 0 or 99 modulo 100. Excluding 0 also keeps cellX - 1 and cellY -
                                // 1 from going negative, so only the upper bounds need checking
                                // below.
                                if (!(Integer.parseInt(parts[2]) == 0 || cellX % 100 == 0 || cellX % 100 == 99 || cellY % 100 == 0 || cellY % 100 == 99)) {
                                    int maxX = cellX + 1;
                                    int neighbourSum = 0;
                                    for (int neighbourX = cellX - 1; neighbourX <= maxX; neighbourX++) {
                                        for (int neighbourY = cellY - 1; neighbourY <= cellY + 1; neighbourY++) {
                                            if (!((neighbourX == cellX && neighbourY == cellY) || neighbourX >= grid.length || neighbourY >= grid[neighbourX].length)) {
                                                // Neighbours with a value of 4 or more count as 1,
                                                // and others add their own value; for example, a
                                                // value-1 cell with two value-1 neighbours sums to 2
                                                // and is set to 0.
                                                if (grid[neighbourX][neighbourY] >= 4) {
                                                    weight = 1;
                                                } else {
                                                    weight = grid[neighbourX][neighbourY];
                                                }
                                                neighbourSum += weight;
                                            }
                                        }
                                    }
                                    if (neighbourSum < 4) {
                                        cells[index] = cellX + "," + cellY + "," + 0;
                                    }
                                }
                            }
                        } catch (NumberFormatException e) {
                            AppLogger.error(true, "ua0", "trimGridInfo NumberFormatException");
                        }
                    }
                }
            }
            return JSON.toJSONString(cells);
        }
        return "";
    }

    public static void sendMapResult(DeviceWebBridge deviceWebBridge, String data, int type, String callbackName) {
        String script;
        if (deviceWebBridge == null) {
            return;
        }
        // Missing data or a missing callback name is reported to the bridge with code 12 instead
        // of running a script.
        if (data == null || callbackName == null) {
            deviceWebBridge.callbackWithCode(12, callbackName);
            return;
        }
        // The device page hands its binary data as a hex string, as for the bridge's AES calls.
        byte[] bytes = ViewHelper.hexToBytes(data);
        if (type == 0) {
            script = buildJsCall(callbackName, JSON.toJSONString(CompressUtil.decompress(bytes)));
        } else if (type == 2) {
            String text = "";
            try {
                text = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                AppLogger.error(true, "ua0", "uncompressLzma UnsupportedEncodingException");
            }
            script = buildJsCall(callbackName, JSON.toJSONString(text));
        } else if (type == 1) {
            script = buildJsCall(callbackName, parseMapArray(bytes, 3));
        } else if (type == 3) {
            script = buildJsCall(callbackName, parseMapArray(bytes, 4));
        } else {
            // An unknown type still reaches loadJavascript, with an empty script.
            script = "";
            AppLogger.warn(true, "ua0", "uncompressLzma unknown type");
        }
        deviceWebBridge.loadJavascript(script);
    }
}
