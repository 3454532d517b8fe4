/*
 * Concrete binding for the row_uploader layout that turns the file variable into the row's name
 * text. setFile and invalidateAll set bits in mDirtyFlags under the instance lock and then ask for
 * a rebind. executeBindings later takes and clears those bits. Only when bit 0x1 (file) or bit 0x2
 * (full invalidation) is set does it write the file's name to nameText.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.sdk.model.UploadFile;
import com.android.xanadu.matchbook.R;

public class RowUploaderBindingImpl extends RowUploaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the eight-entry bindings array. Slots 0 and 1 are not listed
   * here; they hold the root and nameText, which get their tags cleared in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftIcon, 2);
    sViewsWithIds.put(R.id.headerLayout, 3);
    sViewsWithIds.put(R.id.titleText4, 4);
    sViewsWithIds.put(R.id.content_layout, 5);
    sViewsWithIds.put(R.id.rightIcon, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
  }

  /**
   * Starts with every bit set, so nothing counts as clean before the constructor's invalidateAll
   * replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;
  public RowUploaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RowUploaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ProgressBar) bindings[7]
        );
    // Clears the tags on the two views that were not located through sViewsWithIds, once the
    // binding slots are filled.
    this.frameRoot.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setFile(@Nullable UploadFile File) {
    this.mFile = File;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Example: after setFile(f) the flags read 0x1, and 0x1 & 0x3 is nonzero, so nameText gets
    // f.getFileName(). With a null file, the text is set to null.
    long dirtyFlags = 0;
    // Flags are copied and cleared together under the lock. A setFile arriving mid-pass therefore
    // sets a fresh bit and requests another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tempName = null;
    com.android.sdk.model.UploadFile file = mFile;

    if ((dirtyFlags & 0x3L) != 0) {

      if (file != null) {
        // read file.fileName
        tempName = file.getFileName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.nameText, tempName);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 10 is the same id setFile reports through notifyPropertyChanged. Any other id is refused
    // with false.
    if (10 == variableId) {
      setFile((UploadFile) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count passed to the constructor
    // is 0, so no change is ever handled here.
    return false;
  }
  /* flag mapping
    flag 0 (0x1L): file
    flag 1 (0x2L): null
  flag mapping end*/
}
