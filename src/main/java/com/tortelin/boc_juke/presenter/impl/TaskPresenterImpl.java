/*
 * Sends the task module's requests through a Retrofit TaskManage service and returns the raw
 * string responses to a BaseView. Each request method builds its body with a fresh JsonUtil,
 * chains setParam pairs, calls encrypt, and enqueues the call. Most methods pass this object as
 * the Callback, so the body reaches setData. interestRanking, actorList, comment, actorInfo and
 * actorInfoAsOid use their own anonymous callbacks, which pass the body to setDatas instead. A
 * method that calls showLoading before enqueueing relies on its callback to call hideLoading.
 */
package com.tortelin.boc_juke.presenter.impl;

import com.tortelin.boc_juke.net.NetClient;
import com.tortelin.boc_juke.net.TaskManage;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.JsonUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Description:任务模块中间层实现
 */
public class TaskPresenterImpl implements TaskPresenter, Callback<String>
{

    /**
     * Set once in the constructor, and every callback calls into it, whether shared or anonymous,
     * so loading state and data for all requests go to this one view.
     */
    private BaseView   mView; //V层
    /**
     * Retrofit proxy built once per presenter from NetClient.INSTANCE.net(). Every request method
     * goes through it, and each request gets its own call object.
     */
    private TaskManage mService;

    public TaskPresenterImpl(BaseView view)
    {
        mView = view;
        mService = NetClient.INSTANCE.net().create(TaskManage.class);
    }

    /**
     * 任务列表
     * @param account
     * @param status
     * @param pageNo
     * @param pageSize
     * @param type
     */
    @Override
    public void taskList(String account, String status, String pageNo, String pageSize, String type,String terminalNo, String token)
    {
        mView.showLoading();
        // Seven fields are sent. The token field is filled from BocUtil.IMEI, as it is in every
        // request method of this class.
        mService.taskList(new JsonUtil().setParam("account", account)
                .setParam("status", status)
                .setParam("pageNo", pageNo)
                .setParam("pageSize", pageSize)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(this);
    }

    /**
     * 任务详情
     * @param account
     * @param taskId
     */
    @Override
    public void taskDetail(String account, String taskId, String type, String terminalNo, String token)
    {
        mView.showLoading();
        // Uses the same taskInfo endpoint as taskInfo below, but this variant also sends type.
        mService.taskInfo(new JsonUtil().setParam("account", account)
                .setParam("taskId", taskId)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(this);
    }

    @Override
    public void setBirthday(String account, String birthday, String type, String terminalNo, String token) {

    }

    /**
     * 任务详情
     * @param account
     * @param taskId
     */
    @Override
    public void taskInfo(String account, String taskId,String terminalNo, String token)
    {
        mView.showLoading();
        // Sends account, taskId, terminalNo and token to taskInfo. The shared callback hides
        // loading and then hands the body to setData.
        mService.taskInfo(new JsonUtil().setParam("account", account)
                .setParam("taskId", taskId)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(this);
    }

    /**
     * 兴趣排行
     * @param account
     * @param taskId
     * @param pageNo
     * @param pageSize
     */
    @Override
    public void interestRanking(String account, String taskId, String pageNo, String pageSize,String terminalNo, String token)
    {

        // No loading indicator is shown here, so the anonymous callback hides none. A non-null
        // body goes to setDatas rather than setData.
        mService.interestRanking(new JsonUtil().setParam("account", account)
                .setParam("taskId", taskId)
                .setParam("pageNo", pageNo)
                .setParam("pageSize", pageSize)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(new Callback<String>()
        {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit)
            {
                // A null body leaves the view unchanged.
                if (response.body() != null)
                {
                    mView.setDatas(response.body());

                }
            }

            // A failed ranking request makes no call on the view.
            @Override
            public void onFailure(Throwable t)
            {

            }
        });
    }

    /**
     * 网红列表
     * @param account
     * @param taskId
     * @param nickName
     * @param flag
     * @param pageNo
     * @param pageSize
     */
    @Override
    public void actorList(String account, String taskId, String nickName, String flag, String pageNo, String pageSize, String terminalNo, String token)
    {
        // Works like interestRanking: there is no loading indicator, a non-null body goes to
        // setDatas, and nickName and flag are passed through as given.
        mService.actorList(new JsonUtil().setParam("account", account)
                .setParam("taskId", taskId)
                .setParam("nickName", nickName)
                .setParam("flag", flag)
                .setParam("pageNo", pageNo)
                .setParam("pageSize", pageSize)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(new Callback<String>()
        {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit)
            {
                if (response.body() != null)
                {
                    mView.setDatas(response.body());

                }
            }

            @Override
            public void onFailure(Throwable t)
            {

            }
        });
    }


    /**
     * 任务接收
     * @param account
     * @param taskId
     */
    @Override
    public void receiveTask(String account, String taskId,String terminalNo, String token)
    {
        mView.showLoading();
        // The result comes back through the shared callback, which calls hideLoading and then
        // setData if the body is non-null.
        mService.receiveTask(new JsonUtil().setParam("account", account)
                .setParam("taskId", taskId)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(this);
    }

    @Override
    public void reward(String account, String taskoId, String terminalNo, String token) {
        mView.showLoading();
        // The key here is taskoId, not taskId, and commentList, comment and actorInfoAsOid use the
        // same key.
        mService.reward(new JsonUtil().setParam("account", account)
                .setParam("taskoId", taskoId)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(this);
    }

    /**
     * 提交任务
     * @param account
     * @param taskId
     * @param answer
     */
    @Override
    public void task_submit(String account, String taskId, String answer, String terminalNo, String token)
    {
        mView.showLoading();
        // answer goes out as a single string field, so any structure inside it must already be
        // encoded by the caller.
        mService.task_submit(new JsonUtil().setParam("account", account)
                .setParam("taskId", taskId)
                .setParam("answer", answer)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(this);
    }

    /**
     * 用户自证
     * @param account
     * @param objId
     * @param objType
     * @param type
     * @param content
     */
    @Override
    public void report(String account, String objId, String objType, String type, String content, String terminalNo, String token)
    {
        mView.showLoading();
        mService.report(new JsonUtil().setParam("account", account)
                .setParam("objId", objId)
                .setParam("objType", objType)
                .setParam("type", type)
                .setParam("content", content)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(this);
    }

    @Override
    public void commentList(String account, String taskoId, String pageNo, String pageSize,String terminalNo, String token)
    {
        mView.showLoading();
        // Paged by pageNo and pageSize like taskList, but keyed by taskoId, and the page arrives
        // through setData.
        mService.commentList(new JsonUtil().setParam("account", account)
                .setParam("taskoId", taskoId)
                .setParam("pageNo", pageNo)
                .setParam("pageSize", pageSize)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(this);
    }

    @Override
    public void comment(String account, String taskoId, String content, String terminalNo, String token)
    {
        mView.showLoading();
        // This callback hides the loading indicator itself, as the shared one does.
        mService.comment(new JsonUtil().setParam("account", account)
                .setParam("taskoId", taskoId)
                .setParam("content", content)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(new Callback<String>()
        {
            // hideLoading runs before setDatas, so the indicator is already cleared even if the
            // view throws while handling the data.
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit)
            {
                mView.hideLoading();
                    mView.setDatas(response.body());

            }

            @Override
            public void onFailure(Throwable t)
            {
                mView.hideLoading();
            }
        });
    }


    @Override
    public void actorInfo(String account, String taskId, String terminalNo, String token)
    {
        mView.showLoading();
        // Sends taskId to the actorInfo endpoint. actorInfos and actorInfoAsOid call the same
        // endpoint with different keys or callbacks.
        mService.actorInfo(new JsonUtil().setParam("account", account)
                .setParam("taskId", taskId)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(new Callback<String>()
        {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit)
            {
                mView.hideLoading();
                    mView.setDatas(response.body());

            }

            @Override
            public void onFailure(Throwable t)
            {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void actorInfos(String account, String taskId, String terminalNo, String token) {
        mView.showLoading();
        // Same request as actorInfo, but enqueued with this, so the body goes to setData.
        mService.actorInfo(new JsonUtil().setParam("account", account)
                .setParam("taskId", taskId)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(this);
    }

    @Override
    public void actorInfoAsOid(String account, String taskoId, String terminalNo, String token)
    {
        mView.showLoading();
        // Same endpoint as actorInfo, but the request carries taskoId instead of taskId, and the
        // reply is handled the same way.
        mService.actorInfo(new JsonUtil().setParam("account", account)
                .setParam("taskoId", taskoId)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt()).enqueue(new Callback<String>()
        {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit)
            {
                mView.hideLoading();
                    mView.setDatas(response.body());

            }

            @Override
            public void onFailure(Throwable t)
            {
                mView.hideLoading();
            }
        });
    }


    /**
     * Shared completion for every request enqueued with this. It hides loading first and forwards
     * the body only when it is non-null. For example, a call whose body is null ends with loading
     * hidden and no setData call.
     */
    @Override
    public void onResponse(Response<String> response, Retrofit retrofit)
    {
        mView.hideLoading();
        if (response.body() != null){
            mView.setData(response.body());
        }

    }

    /**
     * A failed request only clears the loading indicator. The Throwable is not passed to the view.
     */
    @Override
    public void onFailure(Throwable t)
    {
        mView.hideLoading();
    }



}
