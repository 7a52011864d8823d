/*
 * Hosts a screen for writing a new forum post or editing an existing one, held as one
 * ForumInfoBean. The companion's launch stores the post and an editing flag before the activity
 * starts. initViews then makes that bean the view model's forumInfo value, fills the fields from
 * it and wires the buttons. Text watchers and the image picker write changes into that bean and
 * re-post it, and an observer recolours the publish button. The publish click checks the same bean
 * and calls updatePost or publishPost depending on the flag.
 */
package com.telsalor.forum.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.RequiresApi
import app.language.setBackgroundDrawableResAndTag
import resources.R
import app.state.UiState
import app.ui.binding.ShapeEditBinding
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.appguard.utils.loadImage
import com.telsalor.forum.bean.ForumInfoBean
import com.telsalor.forum.utils.ImageCompressor
import com.telsalor.forum.vm.HomeModel
import java.io.File
import java.io.FileOutputStream
import org.telsalor.arch.base.activity.BaseMVVMActivity

/**
 * pickImageRequestCode ties the picker intent to its result in onActivityResult.
 */
class PublishPostActivity : BaseMVVMActivity<ShapeEditBinding, HomeModel>() {
    private val pickImageRequestCode = 1
    /**
     * Both values are static, so they are shared by every instance and set before the activity
     * starts.
     */
    companion object {
        var editing = false
        var draftPost : ForumInfoBean? = null
        /**
         * editing is true only when a post is passed. The stored copy means text typed on this
         * screen changes the copy, not the caller's bean. Passing null clears any earlier draft,
         * so initViews starts a fresh one.
         */
        fun launch(context: Context, post : ForumInfoBean?) {
            editing = post != null
            draftPost = post?.copy()
            val publish = Intent()
            publish.setClass(context, PublishPostActivity::class.java)
            context.startActivity(publish)
        }
    }
    override fun createBinding(): ShapeEditBinding {
        return ShapeEditBinding.inflate(LayoutInflater.from(this), null, false)
    }
    override fun getViewModelClass(): Class<HomeModel> = HomeModel::class.java
    override fun onStateChanged(state: UiState) {
        
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onInitComplete() {
        // Each re-post of forumInfo by a watcher or the image callback runs this again. The button
        // shows the enabled colour only when the id, title, content and image path are all
        // non-empty.
        viewModel?.forumInfo?.observe(this) {
            logDebug("TAG", "createObserver: ++++++++++++++++++ ${it?.id} , ${it.title} , ${it.content} , ${it.imageText}")
            if (it.id.isNullOrEmpty() || it.title.isNullOrEmpty() ||
                it.content.isNullOrEmpty() || it.imageText.isNullOrEmpty()) {
                binding.publish.setBackgroundDrawableResAndTag(R.color.publish_disabled)
            } else {
                binding.publish.setBackgroundDrawableResAndTag(R.color.publish_enabled)
            }
        }
    }
    @RequiresApi(Build.VERSION_CODES.Q)
    fun Uri.isMediaAuthority(): Boolean =
        authority == MediaStore.AUTHORITY
    fun pickImage() {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                22
            )
            return
        }
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, pickImageRequestCode)
    }

    /**
     * Returns null when the resolver gives no stream. Otherwise the bytes go to a file with the
     * given name in the app's external Pictures directory, which replaces any file of that name.
     */
    fun copyUriToFile(context: Context, uri: Uri, desiredName: String): File? {
        return contentResolver.openInputStream(uri)?.use { input ->
            val outFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), desiredName)
            FileOutputStream(outFile).use { output ->
                input.copyTo(output)
            }
            outFile
        }
    }
    override fun initViews() {
        // A new draft gets the current time in milliseconds as its id, so it passes the id check
        // on publish.
        if (draftPost == null) {
            val time = System.currentTimeMillis()
            draftPost = ForumInfoBean(time.toString())
        }
        // forumInfo now holds the same instance as draftPost, so edits made through forumInfo are
        // also seen by the publish check, which reads draftPost.
        viewModel?.forumInfo?.value = draftPost
        binding.rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        if (draftPost?.title?.isNotEmpty() == true) {
            binding.noteField.setText(draftPost?.title)
        }
        if (draftPost?.content?.isNotEmpty() == true) {
            binding.inputField.setText(draftPost?.content)
        }
        if (draftPost?.imageText?.isNotEmpty() == true) {
            binding.imageView.loadImage(draftPost?.imageText)
        }
        binding.cancel.setDisFastClick {
            finish()
        }
        binding.addImage.setDisFastClick {
            pickImage()
        }
        binding.noteField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(str: CharSequence?, p1: Int, count: Int, p3: Int) {
            }
            override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
                // The title is changed on the existing bean and then set again so the observer
                // re-evaluates the button.
                viewModel?.forumInfo?.value?.let {
                    logDebug("TAG", "createObserver: ++++++++++++++++++  !!!!!!!!!!!! ${str}")
                    it.title = str.toString()
                    viewModel?.forumInfo?.value = it
                }
            }
            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(str: CharSequence?, p1: Int, count: Int, p3: Int) {
            }
            override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel?.forumInfo?.value?.let {
                    it.content = str.toString()
                    viewModel?.forumInfo?.value = it
                }
            }
            override fun afterTextChanged(p0: Editable?) {
            }
        })
        // The check repeats the observer's rule, because the click is handled whether or not the
        // button shows the enabled colour.
        binding.publish.setDisFastClick {
            if (draftPost?.id.isNullOrEmpty() || draftPost?.title.isNullOrEmpty() || 
                draftPost?.content.isNullOrEmpty() || draftPost?.imageText.isNullOrEmpty()) {
                Toast.makeText(this, "输入内容不全 ", Toast.LENGTH_SHORT).show()
                return@setDisFastClick
            }
            draftPost?.let { bean ->
                if (editing) {
                    viewModel?.updatePost(bean.id!!, bean.title!!, bean.content!!, bean.imageText!!) {
                        if (it == true) Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
                        else Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                } else {
                    viewModel?.publishPost(bean.title!!, bean.content!!, bean.imageText!!) {
                        if (it == true) Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show()
                        else Toast.makeText(this, "发布失败", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null) {
            val selectedImage: Uri? = data.data
            if (selectedImage != null) {
                // Parsing the URI's string form gives an equal Uri.
                val realPath = Uri.parse(selectedImage.toString())
                // The copy is named with the current milliseconds plus ".jpg", for example 1234
                // gives "1234.jpg".
                val localFile = copyUriToFile(this, realPath, System.currentTimeMillis().toString() + ".jpg")
                if (localFile != null) {
                    // The image path is stored only when compression calls back, so publishing
                    // stays blocked until then. The LiveData is set inside runOnUiThread because
                    // setting a value must happen on the main thread.
                    ImageCompressor.compress(localFile) { path ->
                        runOnUiThread {
                            viewModel?.forumInfo?.value?.let {
                                it.imageText = path
                                viewModel?.forumInfo?.value = it
                            }
                        }
                    }
                    // The preview shows the uncompressed copy straight away, before compression
                    // finishes.
                    binding.imageView.loadImage(localFile)
                } else {
                    Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 22 is the code pickImage uses for its permission request, and this branch opens the
            // picker when the dialog returns.
            22 -> {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.type = "image/*"
                startActivityForResult(intent, pickImageRequestCode)
            }
            // This branch calls pickImage only when a result exists and the first one is granted.
            1 -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                } else {
                    pickImage()
                }
            }
        }
    }
}
