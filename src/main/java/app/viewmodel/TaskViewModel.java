/*
 * Runs five sign-in and task requests on an ActivityMessageDetailsBinding repository, for views of
 * different kinds. The view is typed as Object, so each answer is checked against the interface
 * that owns its method and silently dropped when the view does not implement it. Failures go
 * through failed, which makes the same kind of choice.
 */
package app.viewmodel;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.FinishTaskBean;
import com.quadevik.comic.mvvm.model.bean.SignIn;
import com.quadevik.comic.mvvm.model.bean.Task;

import app.api.ActivityMessageDetailsBinding;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.comic.api.FinishTaskCallback;
import app.comic.api.ResetCallback;
import app.comic.api.SignInCallback;
import app.comic.api.SimpleStatusCallback;
import app.comic.api.TaskApi;
import app.comic.api.TextCallback2;
import app.comic.api.TaskCallback;
import app.ui.base.BaseRepository;

/**
 * Sign-in and coin tasks (the welfare page, the reader's task "22"): onDone → my/sign_detail, onNameChanged(welfare)
 * → my/sign, onComplete → task/list, onResult(taskId, welfare) → task/addGold, onText(taskId) → task/finishTask.
 * Each answer goes to the view when it listens for it (SignInCallback, TaskCallback, FinishTaskCallback).
 */
public final class TaskViewModel extends BaseViewModel<Object, TaskApi>
        implements SimpleStatusCallback, ResetCallback, TextCallback2 {
    @Override
    public BaseRepository createState() {
        return new ActivityMessageDetailsBinding();
    }

    @Override
    public void onDone() {
        // Sign-in status and the sign-in itself both answer only a SignInCallback view.
        Requests.send(this, repository.getSignInStatus(), this::failed, bean -> {
            if (view instanceof SignInCallback) {
                ((SignInCallback) view).onSignInStatus(bean);
            }
        });
    }

    @Override
    public void onNameChanged(String welfare) {
        Requests.send(this, repository.signIn(welfare), this::failed, bean -> {
            if (view instanceof SignInCallback) {
                ((SignInCallback) view).onSignInSuccess(bean);
            }
        });
    }

    @Override
    public void onComplete() {
        // The task list and the gold for a task answer only a TaskCallback view.
        Requests.send(this, repository.getTask(), this::failed, bean -> {
            if (view instanceof TaskCallback) {
                ((TaskCallback) view).onTaskLoaded(bean);
            }
        });
    }

    @Override
    public void onResult(String taskId, String welfare) {
        // taskId and welfare are passed in this order, and the answer arrives at onCountLoaded.
        Requests.send(this, repository.addTaskGold(taskId, welfare), this::failed, bean -> {
            if (view instanceof TaskCallback) {
                ((TaskCallback) view).onCountLoaded(bean);
            }
        });
    }

    @Override
    public void onText(String taskId) {
        // Finishing a task answers only a FinishTaskCallback view, so a TaskCallback view that
        // calls onText learns nothing of the result.
        Requests.send(this, repository.finishTask(taskId), this::failed, bean -> {
            if (view instanceof FinishTaskCallback) {
                ((FinishTaskCallback) view).onTaskFinished(bean);
            }
        });
    }

    private void failed(Throwable e) {
        // The interfaces are checked in this order, so a view implementing several gets errors
        // only through the first match: SignInCallback, then TaskCallback. A view implementing
        // none gets no error.
        if (view instanceof SignInCallback) {
            ((SignInCallback) view).onError(e);
        } else if (view instanceof TaskCallback) {
            ((TaskCallback) view).onError(e);
        } else if (view instanceof FinishTaskCallback) {
            ((FinishTaskCallback) view).onError(e);
        }
    }
}
