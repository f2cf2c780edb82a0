package cafebabe;

import com.xiaomi.push.hj;

import java.util.List;

/**
 * Takes the tiny data items of one package and channel for upload.
 */
public interface ClientDataItemCache {
    void upload(List<hj> items, String packageName, String channel);
}
