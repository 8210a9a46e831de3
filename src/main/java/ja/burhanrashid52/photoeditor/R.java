package ja.burhanrashid52.photoeditor;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public final class R {
  private R() {}

  public static final class attr {
    @AttrRes
    public static final int photo_src = 0x7f04040e;

    private attr() {}
  }

  public static final class drawable {
    @DrawableRes
    public static final int ic_remove = 0x7f0800d9;

    @DrawableRes
    public static final int rounded_border_tv = 0x7f08013d;

    private drawable() {}
  }

  public static final class id {
    @IdRes
    public static final int frmBorder = 0x7f0a010a;

    @IdRes
    public static final int imgPhotoEditorClose = 0x7f0a0130;

    @IdRes
    public static final int imgPhotoEditorImage = 0x7f0a0131;

    @IdRes
    public static final int tvPhotoEditorText = 0x7f0a0285;

    private id() {}
  }

  public static final class layout {
    @LayoutRes
    public static final int view_photo_editor_image = 0x7f0d009f;

    @LayoutRes
    public static final int view_photo_editor_text = 0x7f0d00a0;

    private layout() {}
  }

  public static final class styleable {
    public static final int[] PhotoEditorView = { 0x7f04040e };

    public static final int PhotoEditorView_photo_src = 0x00000000;

    private styleable() {}
  }
}
