/*
 * Exposes a view model's lifecycle as an AutoDispose scope. A BehaviorSubject starts at CREATED
 * and emits CLEARED from onCleared, and the corresponding-events function maps CREATED to CLEARED.
 * Streams bound through requestScope therefore end when the view model is cleared, and the
 * interfaces give subclasses shared error and completion callbacks.
 */
package com.aldetec.hanwei.common.base.viewmodel;

import android.app.Application;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.uber.autodispose.OutsideScopeException;
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;
import com.uber.autodispose.lifecycle.LifecycleScopes;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseViewModel extends AndroidViewModel
        implements LifecycleScopeProvider<BaseViewModel.ViewModelEvent> {
  public interface OnErrorListener {
    void onError(Throwable throwable, int errCode, String errMsg);
  }

  /** The error listener under the name some view models use. */
  public interface ErrorCallback extends OnErrorListener {
  }

  public interface OnCompleteListener {
    void onComplete();
  }

  public BehaviorSubject<ViewModelEvent> mLifecycleEvents;

  public enum ViewModelEvent {
    /** Created. */
    CREATED,
    /** Cleared. */
    CLEARED
  }

  public BaseViewModel(@NonNull Application application) {
    super(application);
    // 初始状态
    mLifecycleEvents = BehaviorSubject.createDefault(ViewModelEvent.CREATED);
  }

  @CallSuper
  @Override
  public void onCleared() {
    // CLEARED is emitted before super.onCleared so scoped subscriptions end while the view model
    // is still being torn down.
    mLifecycleEvents.onNext(ViewModelEvent.CLEARED);
    super.onCleared();
  }

  /** CREATED maps to CLEARED; any other event maps to itself. */
  public static final CorrespondingEventsFunction<ViewModelEvent> CORRESPONDING_EVENTS =
          new CorrespondingEventsFunction<ViewModelEvent>() {
            @Override
            public ViewModelEvent apply(ViewModelEvent lastEvent) throws OutsideScopeException {
              // A subscription made while CREATED ends at CLEARED; CLEARED maps to itself.
              if (lastEvent == ViewModelEvent.CREATED) {
                return ViewModelEvent.CLEARED;
              }
              else {
                return lastEvent;
              }
            }
          };

  @Override
  public CompletableSource requestScope() {
    return LifecycleScopes.resolveScopeFromLifecycle(this);
  }

  @Override
  public Observable<ViewModelEvent> lifecycle() {
    // hide() lets callers observe events without being able to push their own into the subject.
    return mLifecycleEvents.hide();
  }

  @Override
  public ViewModelEvent peekLifecycle() {
    // The subject is created with a default value, so this returns CREATED or CLEARED rather than
    // null.
    return mLifecycleEvents.getValue();
  }

  @Override
  public CorrespondingEventsFunction<ViewModelEvent> correspondingEvents() {
    return CORRESPONDING_EVENTS;
  }
}
