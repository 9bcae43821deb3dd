// Stand-in for Matisse 0.5.x SelectionSpec: the settings of one picking session.
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public float thumbnailScale;
    public ImageEngine imageEngine;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** The shared spec, reset to the defaults for a new session. */
    public static SelectionSpec getCleanInstance() {
        INSTANCE.mimeTypeSet = null;
        INSTANCE.mediaTypeExclusive = true;
        INSTANCE.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        INSTANCE.countable = false;
        INSTANCE.maxSelectable = 1;
        INSTANCE.capture = false;
        INSTANCE.captureStrategy = null;
        INSTANCE.thumbnailScale = 0.5f;
        INSTANCE.imageEngine = null;
        return INSTANCE;
    }
}
