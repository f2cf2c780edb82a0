/*
 * Fetches, verifies and installs downloadable native and jar libraries for a map SDK so the
 * running app can use them without shipping them. requestLibList asks the server for the list for
 * this device's ABI under mapLibKey, and libResourceMap is read under that same key. checkMapLibs
 * then compares each listed file's SHA-256 with the file on disk. If all match, it patches the app
 * class loader once: the libs directory joins the native search paths, and jar elements go ahead
 * of the app's dex elements. It then sets the map API key and adds the jar to the asset manager.
 * If any file fails the check, a LibDownloadTask is queued on a single-thread executor; it waits
 * for every download through a latch and then patches the class loader itself.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import cafebabe.SharedHelpers;
import cafebabe.NetworkServiceProvider;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.InquirySlot;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.network.bean.login.LoginRes;
import com.huawei.hms.framework.network.download.DownloadException;
import com.huawei.hms.framework.network.download.DownloadTaskBean;
import com.huawei.wisescenario.bean.LibResourceBean;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper to handle dependent library in dynamic loading scenes.
 */
public class DepLibHelper {
    public static final Logger LOG = LoggerFactory.getLogger(DepLibHelper.class);
    /**
     * Default key for both the server request and the libResourceMap lookup.
     */
    private static final String MAP_LIB_KEY = "smarthomeAMap";
    /**
     * Alternative key, chosen in requestLibList for one specific host package.
     */
    private static final String VASSISTANT_MAP_LIB_KEY = "vassistantAMap";
    private static final String INTENT = "lib-resource-list";
    private static final String SLOT_VALUE = "V1";
    /**
     * Slot data types sent to the server: one for 64-bit ARM devices and one for all other ABIs.
     */
    private static final String ARM_V8A = "arm64v8a";
    private static final String ARM_V7A = "armeabi";
    /**
     * One core thread and one maximum thread, so download tasks run one after another.
     */
    private static final int LIB_SIZE = 1;
    /**
     * Capacity of the executor's waiting queue.
     */
    private static final int QUEUE_SIZE = 20;
    private static final int THREAD_KEEP_ALIVE_TIME = 2;
    /**
     * Seconds LibDownloadTask waits on its latch before it gives up.
     */
    private static final int TIME_OUT = 200;
    private static final String PATH_LIBS = "libs";
    private static final String PATH_JARS = "jars";

    /**
     * Read-only view that maps a file extension to its private directory name; isValidLibs falls
     * back to "jar" for extensions it lacks.
     */
    public static final Map<String, String> libDirMap = Collections.unmodifiableMap(new ExtensionDirMap());
    /**
     * Because DiscardOldestPolicy is used, submitting a task when 20 are already queued drops the
     * oldest queued task instead of throwing.
     */
    public static final ExecutorService downloadExecutor = new ThreadPoolExecutor(LIB_SIZE, LIB_SIZE,
        THREAD_KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(QUEUE_SIZE),
        new ThreadPoolExecutor.DiscardOldestPolicy());
    /**
     * Mutable, so requestLibList must run before checkMapLibs for the alternative key to take
     * effect.
     */
    public static String mapLibKey = MAP_LIB_KEY;
    /**
     * Plain HashMap that holds the library list for each key; neither it nor its readers use
     * locking.
     */
    public static Map<String, List<LibResourceBean>> libResourceMap = new HashMap<>();

    /**
     * Volatile because it is read outside the class lock and set under it, which gives a
     * double-checked install that runs only once.
     */
    public static volatile boolean libsReady;
    /**
     * Passed to the app adapter to get the map API key in handleSoFiles.
     */
    public static LoginRes loginResult;

    /**
     * Requests the library list from the scenario server.
     */
    public static void requestLibList() {
        // The alternative key applies only when the host package name equals this value; otherwise
        // the default stays.
        if ("com.huawei.vassistant".equals(HiScenario.INSTANCE.getAppAdapter().getPackageName())) {
            mapLibKey = VASSISTANT_MAP_LIB_KEY;
        }
        String libName = mapLibKey;
        InquirySlot slot = new InquirySlot();
        String[] supportedArch = Build.SUPPORTED_ABIS;
        // Uses the device's first (preferred) ABI, and falls back to armeabi when the list is
        // empty.
        String currArch = supportedArch.length == 0 ? ARM_V7A : supportedArch[0];
        // Only an exact "arm64-v8a" maps to ARM_V8A; any other ABI, e.g. "x86_64", is reported as
        // ARM_V7A.
        slot.setDataType("arm64-v8a".equals(currArch) ? ARM_V8A : ARM_V7A);
        slot.setName(libName);
        slot.setValue(SLOT_VALUE);
        InquiryReq request = new InquiryReq.InquiryReqBuilder()
            .intent(INTENT)
            .slots(Arrays.asList(slot))
            .build();
        // The request runs asynchronously; the callback receives libName so it knows which key its
        // result belongs to.
        NetworkServiceProvider.createNetworkService().inquiry(request).enqueue(new ModuleLibCallback(libName));
    }

    /**
     * check if map(third-part) libraries  exist in current device
     *
     * @param toastNeeded true if need to toast
     * @return true: libraries are ready,  false libraries are not install
     */
    public static boolean checkMapLibs(boolean toastNeeded) {
        // A null list means no list has been received for this key yet, so nothing is downloaded
        // and false is returned.
        List<LibResourceBean> resourceLists = libResourceMap.get(mapLibKey);
        LOG.info("DepLibHelper: checkMapLibs libs.size() = {}", resourceLists == null ? "-1" : resourceLists.size());
        if (resourceLists == null) {
            return false;
        }

        // Passes only if every listed file exists inside its directory and matches its SHA-256.
        if (isValidLibs(resourceLists)) {
            LOG.info("DepLibHelper: DepLibHelper.isValidLibs() in checkMapLibs.");
            // Checked again under the class lock so this path and a finishing LibDownloadTask
            // cannot both install.
            synchronized (DepLibHelper.class) {
                if (!libsReady) {
                    handleSoFiles(resourceLists);
                }
            }
            // handleResource runs on every call once libsReady is true, not only on the call that
            // installed.
            if (libsReady) {
                handleResource();
            }
            return libsReady;
        } else {
            if (toastNeeded) {
                // Dependent lib is files are not exist in device, showing toast
                ToastUtils.showResToast(R.string.hiscenario_plugin_installing_device);
            }
        }
        // do not exist, download  lib
        DepLibHelper depLibHelper = new DepLibHelper();
        // An empty list fails isValidLibs too, but it is not queued because there is nothing to
        // download.
        if (!ScenarioUtils.isEmpty(resourceLists)) {
            // LibDownloadTask is an inner class, so a DepLibHelper instance is needed to create
            // it.
            downloadExecutor.execute(depLibHelper.new LibDownloadTask(resourceLists));
        }
        return false;
    }

    /**
     * Installs native libraries first and jars second; libsReady becomes true only if both steps
     * succeed.
     */
    public static void handleSoFiles(List<LibResourceBean> libs) {
        LOG.info("DepLibHelper: onDownloadLibOk beanList.size() = {}", libs == null ? "-1" : libs.size());
        boolean flag = true;
        // At API 21 or below the native step is skipped and counts as success, so only jars are
        // installed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            flag = handleSoTypeFile();
        }
        // Short-circuit: if the native step failed, jars are not touched and libsReady stays
        // false.
        flag = flag && handleJarTypeFile(libs);
        if (flag) {
            String mapKey = HiScenario.INSTANCE.getAppAdapter().getApiKey(loginResult);
            // An empty key skips map SDK registration, yet libsReady is still set below.
            if (!TextUtils.isEmpty(mapKey)) {
                // app registers map auth key
                MapsInitializer.setApiKey(mapKey);
                ServiceSettings.getInstance().setApiKey(mapKey);
                AMapLocationClient.setApiKey(mapKey);
                LOG.info("DepLibHelper: success to set apiKey for AMap.");
            }
            libsReady = true;
        }
    }

    /**
     * Calls the hidden AssetManager.addAssetPath by reflection with the jar in the private "jars"
     * directory, so assets packed in that jar become visible through the context's AssetManager;
     * every failure is only logged.
     */
    public static void handleResource() {
        Context context = AppContext.getContext();
        LOG.info("DepLibHelper: ready to handleResource.");
        try {
            Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
            makeAccessible(addAssetPath);
            addAssetPath.invoke(context.getAssets(),
                new StringBuilder().append(context.getDir("jars", Context.MODE_PRIVATE)).append(File.separator)
                    .append("Android_Map3D_SDK_V6.9.3_20191018.jar")
                    .toString());
            LOG.info("DepLibHelper: success to handleResource.");
        } catch (NoSuchMethodException e) {
            LOG.error("NoSuchMethodException in handleResource method.");
        } catch (IllegalAccessException e) {
            LOG.error("IllegalAccessException in handleResource method.");
        } catch (InvocationTargetException e) {
            LOG.error("InvocationTargetException in handleResource method.");
        }
    }

    /**
     * Puts every listed file whose name contains "jar" ahead of the existing dex elements of the
     * app class loader; returns false on a null list or any reflection or path error.
     */
    public static boolean handleJarTypeFile(List<LibResourceBean> beanList) {
        LOG.info("DepLibHelper: start to handle jars.");
        if (beanList == null) {
            LOG.error("DepLibHelper: beanList is null.");
            return false;
        }
        List<String> names = new ArrayList<>();
        ((Pipeline<LibResourceBean>) new Pipeline<>(beanList)
            .filter(value -> !TextUtils.isEmpty(value.getName()) && value.getName().contains("jar")))
            .forEach(value -> names.add(value.getName()));

        Context context = AppContext.getContext();

        // The cast throws ClassCastException if the context's class loader is not a
        // PathClassLoader.
        Object pathList = getPathList((PathClassLoader) context.getClassLoader());
        if (pathList == null) {
            LOG.error("DepLibHelper: pathList is null in handleJarTypeFile.");
            return false;
        }
        try {
            Field dexElement = pathList.getClass().getDeclaredField("dexElements");
            makeAccessible(dexElement);
            Object[] elements = (Object[]) dexElement.get(pathList);
            List<File> dirs = new ArrayList<>();
            // One path per jar name in the private "jars" directory; an IOException while
            // resolving the directory aborts the whole method with false.
            for (String name : names) {
                try {
                    File file = new File(
                        context.getDir(PATH_JARS, Context.MODE_PRIVATE).getCanonicalPath() + File.separator + name);
                    dirs.add(file);
                } catch (IOException e1) {
                    LOG.error("DepLibHelper: IOException in handleJarTypeFile method.");
                    return false;
                }
            }
            // makePathElements is static, so it is invoked with a null receiver, a null optimized
            // directory and a fresh list for suppressed exceptions.
            Method method = pathList.getClass()
                .getDeclaredMethod("makePathElements", List.class, File.class, List.class);
            makeAccessible(method);
            Object[] invokeResult = (Object[]) method.invoke(null, dirs, null, new ArrayList<>());
            // The new array keeps the original element type; the new elements come first so
            // classes in the downloaded jars are found before the app's own. With 1 jar and 3
            // existing elements, the result has length 4 and the jar at index 0.
            Object[] newArrayElement = (Object[]) Array
                .newInstance(elements.getClass().getComponentType(), invokeResult.length + elements.length);
            System.arraycopy(invokeResult, 0, newArrayElement, 0, invokeResult.length);
            System.arraycopy(elements, 0, newArrayElement, invokeResult.length, elements.length);
            dexElement.set(pathList, newArrayElement);
            LOG.info("DepLibHelper: success to handle jars, newArrayElement.length = {}.", newArrayElement.length);
            return true;
        } catch (NoSuchMethodException | IllegalAccessException | NoSuchFieldException | InvocationTargetException e) {
            LOG.error("DepLibHelper: Exception in handleJarTypeFile method.");
        }
        return false;
    }

    /**
     * Adds the private "libs" directory to both native directory lists and puts a
     * NativeLibraryElement for it at the front of nativeLibraryPathElements; returns false if any
     * member is missing or reflection fails.
     */
    private static boolean handleSoTypeFile() {
        Context context = AppContext.getContext();
        Object pathList = getPathList((PathClassLoader) context.getClassLoader());
        if (pathList == null) {
            LOG.error("DepLibHelper: pathList is null in handleSoTypeFile.");
            return false;
        }
        try {
            Field systemNativeLibraryDirectories = pathList.getClass()
                .getDeclaredField("systemNativeLibraryDirectories");
            Field nativeLibraryDirectories = pathList.getClass().getDeclaredField("nativeLibraryDirectories");
            Field nativeLibraryPathElements = pathList.getClass().getDeclaredField("nativeLibraryPathElements");
            makeAccessible(systemNativeLibraryDirectories);
            makeAccessible(nativeLibraryDirectories);
            makeAccessible(nativeLibraryPathElements);
            // These lists are changed in place and then set back on pathList.
            List<File> sysLists = (List<File>) systemNativeLibraryDirectories.get(pathList);
            List<File> nativeLists = (List<File>) nativeLibraryDirectories.get(pathList);
            // If this class does not exist on the device, ClassNotFoundException is caught and
            // false is returned.
            Class elementClass = Class.forName("dalvik.system.DexPathList$NativeLibraryElement");
            Constructor<?> elementConstructor = elementClass.getConstructor(File.class);
            if (elementConstructor == null) {
                LOG.error("DepLibHelper: element is null.");
                return false;
            }

            makeAccessible(elementConstructor);
            sysLists.add(context.getDir(PATH_LIBS, Context.MODE_PRIVATE));
            nativeLists.add(context.getDir(PATH_LIBS, Context.MODE_PRIVATE));
            systemNativeLibraryDirectories.set(pathList, sysLists);
            nativeLibraryDirectories.set(pathList, nativeLists);

            Object[] nativeElement = (Object[]) nativeLibraryPathElements.get(pathList);
            // One slot larger than the current array; the new element goes into index 0, so the
            // libs directory is searched before existing paths.
            Object newNativeElement = Array.newInstance(elementClass, nativeElement.length + 1);
            Object newElemItem = elementConstructor.newInstance(
                new File(context.getDir(PATH_LIBS, Context.MODE_PRIVATE).getCanonicalPath()));
            // insert ahead
            Array.set(newNativeElement, 0, newElemItem);
            System.arraycopy(nativeElement, 0, newNativeElement, 1, nativeElement.length);
            nativeLibraryPathElements.set(pathList, newNativeElement);
            LOG.info("DepLibHelper: success to handleSoTypeFile.");
            return true;
        } catch (InstantiationException | InvocationTargetException | IllegalAccessException | IOException
            | NoSuchMethodException | NoSuchFieldException | ClassNotFoundException e) {
            LOG.error("DepLibHelper: Exception in handleSoTypeFile method.");
        }
        return false;
    }

    /**
     * Reads the private pathList field declared on BaseDexClassLoader; returns null on any
     * reflection failure, and every caller checks for that.
     */
    public static Object getPathList(PathClassLoader classLoader) {
        Object pathList = null;
        try {
            Field pathListField = Class.forName("dalvik.system.BaseDexClassLoader").getDeclaredField("pathList");
            makeAccessible(pathListField);
            pathList = pathListField.get(classLoader);
        } catch (NoSuchFieldException e) {
            LOG.error("NoSuchFieldException in getField method.");
        } catch (ClassNotFoundException e) {
            LOG.error("InvocationTargetException in getField method.");
        } catch (IllegalAccessException e) {
            LOG.error("IllegalAccessException in getField method.");
        }
        return pathList;
    }

    /**
     * Lifts Java access checks on a reflected member so private fields and methods can be read or
     * called.
     */
    public static void makeAccessible(final AccessibleObject object) {
        AccessController.doPrivileged((PrivilegedAction<Object>) () -> {
            object.setAccessible(true);
            return null;
        });
    }

    /**
     * Returns true only if the list is non-empty and every entry's file is inside its directory,
     * exists and matches its SHA-256; the first failing entry ends the check.
     */
    public static boolean isValidLibs(List<LibResourceBean> resourceLists) {
        if (ScenarioUtils.isEmpty(resourceLists)) {
            LOG.error("DepLibHelper: resourceLists is empty.");
            return false;
        }

        String extension = "";
        for (LibResourceBean libResourceBean : resourceLists) {
            String name = libResourceBean.getName();
            // Names without a dot have no extension, so the whole list is rejected.
            if (TextUtils.isEmpty(name) || !name.contains(".")) {
                return false;
            }
            // For "libx.so" the last part is "so". For "a." it is "a", because split drops
            // trailing empty strings.
            String[] nameArray = name.split("\\.");
            if (nameArray.length > 0) {
                extension = nameArray[nameArray.length - 1];
            }
            File libDir = AppContext.getContext()
                .getDir(ScenarioUtils.getOrDefaultCompat(libDirMap, extension, "jar"), Context.MODE_PRIVATE);
            String filePath = StringUtils2.concat(libDir + File.separator, name);
            // Rejects names such as "../x.so" that resolve outside the chosen directory.
            if (!isInsideDir(libDir, filePath)) {
                LOG.error("DepLibHelper: lib path is outside of its directory.");
                return false;
            }
            if (!SharedHelpers.fileExists(filePath) || !FileHashUtils.computeFileHash(filePath)
                .equals(libResourceBean.getSha256())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares canonical paths with a trailing separator, so a sibling like ".../app_libs2/x" does
     * not count as inside ".../app_libs". An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, String filePath) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return new File(filePath).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            LOG.error("DepLibHelper: IOException in isInsideDir method.");
            return false;
        }
    }

    /**
     * Check for one entry, used by LibDownloadTask to skip files already on disk with the right
     * hash.
     */
    public final boolean isLibValid(LibResourceBean bean, String filePath) {
        if (bean == null) {
            return false;
        }
        if (!SharedHelpers.fileExists(filePath)) {
            return false;
        }
        return FileHashUtils.computeFileHash(filePath).equals(bean.getSha256());
    }

    /**
     * A name ending in ".so" goes to "libs"; everything else goes to "jars".
     */
    public final String getLocalPath(LibResourceBean resourceBean) {
        // Callers must pass a non-null name; run skips empty names before calling this.
        String name = resourceBean.getName();
        String jarPath =
            AppContext.getContext().getDir(PATH_JARS, Context.MODE_PRIVATE) + File.separator;
        return StringUtils2.concat(name.endsWith(".so")
            ? AppContext.getContext().getDir(PATH_LIBS, Context.MODE_PRIVATE) + File.separator : jarPath, name);
    }

    /**
     * Downloads every listed file that is missing or has the wrong hash, waits for all of them,
     * then installs the libraries if the whole list now verifies.
     */
    public class LibDownloadTask implements Runnable {
        public List<LibResourceBean> libBeans;
        public CountDownLatch countDownLatch;

        public LibDownloadTask(List<LibResourceBean> beans) {
            // One count per entry. Valid files count down here, and downloads count down in the
            // download handler. Entries skipped for an empty name, a path outside the directory,
            // an unsupported extension or a DownloadException are never counted down, so the await
            // below then waits until the timeout.
            countDownLatch = new CountDownLatch(beans.size());
            libBeans = beans;
        }

        @Override
        public void run() {
            for (LibResourceBean libBean : libBeans) {
                if (TextUtils.isEmpty(libBean.getName())) {
                    continue;
                }
                String localPath = getLocalPath(libBean);
                File baseDir = AppContext.getContext()
                    .getDir(libBean.getName().endsWith(".so") ? PATH_LIBS : PATH_JARS, Context.MODE_PRIVATE);
                if (!isInsideDir(baseDir, localPath)) {
                    LOG.error("DepLibHelper: lib path is outside of its directory.");
                    continue;
                }
                if (isLibValid(libBean, localPath)) {
                    countDownLatch.countDown();
                    continue;
                }
                // if file do not exist, download sdk
                if (!TextUtils.isEmpty(libBean.getName()) && (libBean.getName().endsWith(".so") || libBean
                    .getName().endsWith(".jar"))) {
                    // The shared latch is handed to the download callback, which counts down when
                    // the download completes or fails.
                    DownloadTaskBean taskBean = LibDownloader
                        .createDownloadTask(libBean.getName(), libBean.getUrl(), localPath, countDownLatch);
                    try {
                        LibDownloader.downloadManager.createTask(taskBean);
                    } catch (DownloadException e) {
                        LOG.error("DownloadException in LibDownloadTask method.");
                    }
                }
            }

            try {
                // Returns false if the count has not reached zero within TIME_OUT seconds.
                boolean downLoadFinished = countDownLatch.await(TIME_OUT, TimeUnit.SECONDS);
                LOG.info("DownloadLibs successful ? flag = {}.", downLoadFinished);
                // Checks the list currently stored under mapLibKey, not libBeans, so a failed or
                // partial download does not lead to installation.
                if (downLoadFinished && isValidLibs(libResourceMap.get(mapLibKey))) {
                    // Same double check as in checkMapLibs, so only one path installs.
                    synchronized (DepLibHelper.class) {
                        if (!libsReady) {
                            handleSoFiles(libBeans);
                            handleResource();
                        }
                    }
                }
            } catch (InterruptedException e) {
                LOG.error("countDownLatch libList failed.");
            }
        }
    }
}
