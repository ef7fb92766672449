// Stand-in for Cloud Storage for Firebase (not served by the registry here): a Task that also
// reports progress and pauses; completion is kept by a real TaskCompletionSource.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public abstract class StorageTask<ResultT> extends Task<ResultT> {

    final TaskCompletionSource<ResultT> completion = new TaskCompletionSource<>();
    final List<OnProgressListener<? super ResultT>> progressListeners = new CopyOnWriteArrayList<>();
    final List<OnPausedListener<? super ResultT>> pausedListeners = new CopyOnWriteArrayList<>();

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    /**
     * Nothing in these stubs ever pauses an upload, so listeners added here are kept but never
     * called, unlike Firebase, which calls them when a task is paused.
     */
    public StorageTask<ResultT> addOnPausedListener(OnPausedListener<? super ResultT> listener) {
        pausedListeners.add(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        completion.getTask().addOnFailureListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        completion.getTask().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        completion.getTask().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        completion.getTask().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        completion.getTask().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        completion.getTask().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Task<ResultT> addOnCompleteListener(com.google.android.gms.tasks.OnCompleteListener<ResultT> listener) {
        completion.getTask().addOnCompleteListener(task -> listener.onComplete(this));
        return this;
    }

    @Override
    public Exception getException() {
        return completion.getTask().getException();
    }

    @Override
    public ResultT getResult() {
        return completion.getTask().getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X {
        return completion.getTask().getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return completion.getTask().isCanceled();
    }

    @Override
    public boolean isComplete() {
        return completion.getTask().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return completion.getTask().isSuccessful();
    }
}
