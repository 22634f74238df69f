/*
 * Keeps an in-memory cache of session search responses, one per user id, in a static map shared by
 * all threads. Callers store and fetch entries through setSessionCache and getSessionCache, while
 * ClearCacheData sweeps out old entries. Expiry is measured from each response's own getCacheTime
 * value, not from when it was put in the map.
 */
package com.cmcc.core.assetsbuild.bo.constants;

import com.cmcc.core.assetsbuild.bo.session.EsSessionSearchRsp;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EsSearchDataCache {

    private static Logger logger = LoggerFactory.getLogger(EsSearchDataCache.class);

    /**
     * esSearchCache缓存时间
     */
    private static final int EXPIRES_TIME = 60;
    /**
     * 线程每个多少秒执行一次
     */
    private static final long THREAD_CHECK_TIMEOUT = 10;


    /**
     * ConcurrentHashMap lets the sweep remove entries while it iterates, and while other threads
     * read or write, without a ConcurrentModificationException.
     */
    private static ConcurrentHashMap<String, EsSessionSearchRsp> ES_SEARCH_SESSION_CACHE_MAP = new ConcurrentHashMap<>();


    /**
     * Returns null when the user has no entry or the entry has already been swept.
     */
    public static EsSessionSearchRsp getSessionCache(String userId){
        return ES_SEARCH_SESSION_CACHE_MAP.get(userId);
    }

    public static void setSessionCache(String userId,EsSessionSearchRsp esSessionSearchRsp){
        ES_SEARCH_SESSION_CACHE_MAP.put(userId,esSessionSearchRsp);
    }


    /**
     * Returns only when its thread is interrupted, so it must run on its own thread. Entries live
     * 60 000 ms but are swept only every 10 s, so one can last about 70 s.
     */
    public static void ClearCacheData(){
        do{
            long now = System.currentTimeMillis();
            if(null != ES_SEARCH_SESSION_CACHE_MAP){
                ES_SEARCH_SESSION_CACHE_MAP.forEach((key,value) -> {
                    // EXPIRES_TIME is in seconds, so it is multiplied by 1000 to match millisecond
                    // timestamps. For example, cacheTime 1 000 and now 61 000 differ by 60 000, so
                    // that entry is removed.
                    if(now - value.getCacheTime() >= EXPIRES_TIME * 1000){
                        ES_SEARCH_SESSION_CACHE_MAP.remove(key);
                        logger.info("移除超时的数据 key = {}",key);
                    }
                });
            }
            try {
                TimeUnit.SECONDS.sleep(THREAD_CHECK_TIMEOUT);
            } catch (InterruptedException e) {
                // Sleep clears the interrupt flag, so it is set again here for callers up the
                // stack before the loop exits.
                Thread.currentThread().interrupt();
                return;
            }
        }while (true);
    }
}
