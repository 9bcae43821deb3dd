/*
 * Keeps one shared in-memory copy of the logged-in user's info, mirrors it to UserInfoStore, and
 * tells registered UserObserver instances when it changes. getUserInfo fills the copy lazily from
 * storage. updateUserInfo replaces it, notifies observers, then saves. logout drops it from memory
 * and from storage. Push aliases follow the user id: one is added on update and removed on logout.
 * The observer list is guarded by its own monitor; the user field is not.
 */
package user.data;

import android.content.Context;

import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.syverio.pushlib.PushManager;

import java.util.ArrayList;
import java.util.List;

import user.callback.UserObserver;

/**
 * 用户资料管理，信息的查询，设置和监听
 */
public class UserManager {

    /**
     * 当前加载的用户信息
     */
    public UserInfo userInfo;

    /**
     * 用户信息变化的监听器
     */
    public List<UserObserver> observers;

    /**
     * 用户信息的持久化存储
     */
    public UserInfoStore store;

    /**
     * 单例模式
     */
    public static UserManager instance;

    /**
     * Double-checked locking. The outer check skips synchronization once the instance exists. The
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public UserManager() {
        observers = new ArrayList<>();
        store = new UserInfoStore();
    }

    /**
     * 退出登录
     */
    public void logout(Context context) {
        // The alias is removed only through the in-memory user, so if no user was loaded in this
        // process, no alias is deleted.
        if (userInfo != null) {
            PushManager.delAlias(context, userInfo.getUserId() + "");
        }
        userInfo = null;
        store.clear(context);
    }

    /**
     * Null and duplicate registrations fail fast with exceptions. removeObserver, by contrast,
     * silently ignores both cases.
     */
    public void addObserver(UserObserver observer) {
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized (observers) {
            if (observers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            observers.add(observer);
        }
    }

    public void removeObserver(UserObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            int index = observers.indexOf(observer);
            if (index == -1) {
                return;
            }
            observers.remove(index);
        }
    }

    /**
     * 获得当前已缓存的用户信息
     */
    public UserInfo getUserInfo(Context context) {
        // Never returns null. After an empty or failed load it caches a blank UserInfo, so later
        // calls skip the store until updateUserInfo or logout resets the field.
        if (userInfo == null) {
            userInfo = store.load(context);
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    /**
     * 更新用户信息，通知监听器并保存
     */
    public void updateUserInfo(Context context, UserInfo info) {
        // A null info or a non-positive user id skips alias registration. The cached user is still
        // replaced, observers are notified, and the value is saved.
        if (info != null && info.getUserId() > 0) {
            PushManager.addAlias(context, info.getUserId() + "");
        }

        userInfo = info;
        List<UserObserver> snapshot;
        // Observers are copied under the lock and called outside it. A callback can therefore add
        // or remove observers without a ConcurrentModificationException and without holding the
        // lock.
        synchronized (observers) {
            snapshot = new ArrayList<>(observers);
        }
        for (UserObserver observer : snapshot) {
            observer.onUserInfoChanged(info);
        }
        // Saving comes after notification, so observers see the new info before it is persisted.
        store.save(context, info);
    }
}
