/*
 * Acts as the Dagger Factory binding for FileManager, the file-handling type that a component
 * requests through get() when it is injected.
 */
package com.ey.di.storage.files;

import com.ey.common.files.FileManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mean the FileManager binding declares no scope and needs no
 * qualifier to be matched.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FileOperationsModule_ProvideFileOperationsFactory implements Factory<FileManager> {
    @Override
    public FileManager get() {
        throw null;
    }
}
