/*
 * Process-wide cache of scenario briefs, held in memory as an ordered list plus a map by card id
 * and mirrored as JSON in the data store by BriefStorage. Reads and edits first call ensureLoaded,
 * which fills both collections from storage once, and then do their work under the shared lock.
 * replaceAll and removeAll instead rebuild everything without loading. Methods that change the
 * list save the whole list back afterwards. Incoming briefs are cloned before being stored and
 * copyBriefs returns clones, while the updater-taking methods pass the live cached object to the
 * updater.
 */
package com.huawei.hiscenario;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ScenarioBriefCache {
    public static final Logger LOG = LoggerFactory.getLogger(ScenarioBriefCache.class);

    public static final ScenarioBriefCache INSTANCE = new ScenarioBriefCache();

    /**
     * Guards briefs and briefMap together; every method that reads or changes them takes it, and
     * ensureLoaded also uses it for its second check.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public final BriefStorage storage = new BriefStorage(null);

    /**
     * briefs keeps the order and briefMap indexes the same objects by card id, so every change
     * must update both for indexOf and map lookups to agree.
     */
    public final List<ScenarioBrief> briefs = new ArrayList<>();
    public final Map<String, ScenarioBrief> briefMap = new HashMap<>();

    /**
     * 判断类成员是否已经赋值
     */
    public volatile boolean briefsLoaded;

    // Marks the in-memory briefs as loaded and in sync with the storage.
    public final void markLoaded() {
        briefsLoaded = true;
        briefsSynced = true;
    }

    // 判断 sceneBriefs 是否初始化，若未加载进行加载
    public final void ensureLoaded() {
        // This fast path runs without the lock; because briefsLoaded is volatile, a true value
        // seen here follows a finished load.
        if (briefsLoaded) {
            return;
        }

        // Without a context nothing is loaded and briefsLoaded stays false, so the next call tries
        // again.
        if (AppContext.getContext() == null) {
            LOG.error("loadScenarioBriefs failed: AppContext.getContext() == null");
            return;
        }

        // 双重校验锁
        lock.lock();
        try {
            if (briefsLoaded) {
                return;
            }

            // load cache into memory
            List<ScenarioBrief> scenarioBriefs = storage.load();
            // A null result (no key, an empty string or a parse failure) leaves the list empty and
            // briefsSynced unchanged.
            if (scenarioBriefs != null) {
                briefs.addAll(scenarioBriefs);
                briefsSynced = true;
            }

            // Drops null entries and any entry for which getOrPut on briefMap returns non-null,
            // logging that case as a duplicate card id; for example, a stored [A, null, C] with
            // distinct ids ends as A and C in both the list and the map.
            final Iterator<ScenarioBrief> iterator = briefs.iterator();
            while (iterator.hasNext()) {
                ScenarioBrief brief = iterator.next();
                if (brief == null) {
                    LOG.error("Null ScenarioBrief");
                } else if (ScenarioUtils.getOrPut(briefMap, brief.getScenarioCardId(), brief) != null) {
                    LOG.error("Duplicated ScenarioBrief");
                } else {
                    continue;
                }
                iterator.remove();
            }

            // Set last, inside the lock, so a thread on the fast path never sees a half-filled
            // list.
            briefsLoaded = true;
        } finally {
            lock.unlock();
        }
    }

    // 获取设备的所有场景信息
    @NonNull
    public final List<ScenarioBrief> copyBriefs() {
        // Loading happens before the lock is taken; the clones are made inside it, so callers can
        // change the result without touching the cache.
        ensureLoaded();
        final List<ScenarioBrief> res = new ArrayList<>();
        lock.lock();
        try {
            for (ScenarioBrief sb: briefs) {
                res.add(sb.myClone());
            }
        } finally {
            lock.unlock();
        }
        return res;
    }

    // Updates the cached brief in memory only, without writing the storage.
    public  boolean updateBrief(String scenarioCardId, ValueConsumer<ScenarioBrief> updater) {
        Objects.requireNonNull(scenarioCardId);
        ensureLoaded();

        lock.lock();
        try {
            final ScenarioBrief brief = briefMap.get(scenarioCardId);
            if (brief == null) {
                LOG.error("ScenarioBrief absent");
                return false;
            }

            // The updater changes the cached object itself: later reads see the change, but it
            // stays out of storage until another method saves the list.
            updater.accept(brief);
            return true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Puts a copy of the brief in place of the cached one with the same card id and saves the list.
     */
    public boolean updateBrief(ScenarioBrief inBrief) {
        Objects.requireNonNull(inBrief);
        ensureLoaded();

        // Cloned before locking, so later changes to the caller's object do not reach the cache.
        final ScenarioBrief brief = inBrief.myClone();
        lock.lock();
        try {
            final ScenarioBrief old = briefMap.get(brief.getScenarioCardId());
            if (old == null) {
                LOG.error("ScenarioBrief absent");
                return false;
            }
            // indexOf finds the old object's slot, so the new brief keeps its position in the
            // list.
            briefs.set(briefs.indexOf(old), brief);
            briefMap.put(brief.getScenarioCardId(), brief);
            storage.save(briefs);
            return true;
        } finally {
            lock.unlock();
        }
    }

    public boolean modifyBrief(String scenarioCardId, ValueConsumer<ScenarioBrief> updater) {
        Objects.requireNonNull(scenarioCardId);
        ensureLoaded();

        lock.lock();
        try {
            final ScenarioBrief brief = briefMap.get(scenarioCardId);
            if (brief == null) {
                LOG.error("ScenarioBrief absent");
                return false;
            }

            updater.accept(brief);
            // Unlike the updater-taking updateBrief, this method writes the whole list back after
            // the updater runs.
            storage.save(briefs);
            return true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Set once briefs have been read from or written to the storage.
     */
    public volatile boolean briefsSynced;

    /**
     * Returns the removed brief, or null when the id is unknown; it removes the brief from both
     * collections and rewrites storage.
     */
    public ScenarioBrief delete(String scenarioCardId) {
        Objects.requireNonNull(scenarioCardId);
        ensureLoaded();

        lock.lock();
        try {
            final ScenarioBrief brief = briefMap.get(scenarioCardId);
            if (brief == null) {
                LOG.info("Invalid scenarioId={}", scenarioCardId);
                return null;
            }

            briefs.remove(brief);
            briefMap.remove(scenarioCardId);
            storage.save(briefs);
            return brief;
        } finally {
            lock.unlock();
        }
    }

    public void addBrief(ScenarioBrief inBrief) {
        Objects.requireNonNull(inBrief);
        ensureLoaded();

        // defensive copy
        final ScenarioBrief brief = inBrief.myClone();

        lock.lock();
        try {
            // A card id already in the map only logs and leaves both the cache and storage
            // unchanged.
            if (ScenarioUtils.getOrPut(briefMap, brief.getScenarioCardId(), brief) != null) {
                LOG.error("Duplicated ScenarioBrief");
            } else {
                briefs.add(brief);

                // cache
                storage.save(briefs);
                markLoaded();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Rebuilds both collections from the input without reading storage first, skipping nulls and
     * duplicate card ids, then saves and marks the cache loaded and synced; for example, three
     * inputs of which one is null leave at most two briefs.
     */
    public void replaceAll(@NonNull List<ScenarioBrief> inBriefs) {
        Objects.requireNonNull(inBriefs);

        lock.lock();
        try {
            this.briefs.clear();
            this.briefMap.clear();
            for (ScenarioBrief inBrief: inBriefs) {
                if (inBrief == null) {
                    LOG.error("Null ScenarioBrief");
                    continue;
                }

                // defensive copy
                final ScenarioBrief brief = inBrief.myClone();
                if (ScenarioUtils.getOrPut(this.briefMap, brief.getScenarioCardId(), brief) != null) {
                    LOG.error("Duplicated ScenarioBrief");
                    continue;
                }

                this.briefs.add(brief);
            }

            // cache
            storage.save(this.briefs);
            markLoaded();
        } finally {
            lock.unlock();
        }
    }

    public void removeAll() {
        // Writes an empty list to storage rather than removing the key, so a later load parses it
        // to an empty list, not null.
        replaceAll(Collections.emptyList());
    }

    // Persists the brief list as JSON in the data store.
    public static final class BriefStorage {
        public static final DataStore dataStore = DataStore.getInstance();

        public BriefStorage(ScenarioBriefPlaceholder placeholder) {}

        @Nullable
        public List<ScenarioBrief> load() {
            // A missing key and an empty string are told apart only in the log; both return null,
            // as does a ScenarioException from parsing.
            final String jsonScenarioBriefs =
                    dataStore.getString("SCENARIO_CARD_BRIEF");
            if (jsonScenarioBriefs == null) {
                LOG.info("No SCENARIO_CARD_BRIEF cache file");
                return null;
            }

            if (jsonScenarioBriefs.isEmpty()) {
                LOG.error("Corrupt SCENARIO_CARD_BRIEF cache file");
                return null;
            }

            try {
                return GsonUtils.fromJson(
                        jsonScenarioBriefs, new BriefListTypeToken(this).getType()
                );
            } catch (ScenarioException e) {
                LOG.error("Parse jsonScenarioBriefs failed");
                return null;
            }
        }

        public void save(List<ScenarioBrief> briefs) {
            // The whole list is serialized on every save and overwrites the previous value.
            final String data = GsonUtils.toJson(briefs);
            dataStore.putString("SCENARIO_CARD_BRIEF", data);
        }

        public void remove() {
            dataStore.removeString("SCENARIO_CARD_BRIEF");
        }
    }
}
