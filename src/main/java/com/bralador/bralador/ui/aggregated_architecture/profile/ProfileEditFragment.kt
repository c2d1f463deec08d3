/*
 * Lets the user edit their profile nickname and avatar, with all server work done by the view
 * model. An avatar tap opens TakePhotoDialog, which gets a reference to this fragment so it can
 * reach the public launchers, imageUri and currentImage. Every picked or captured image goes
 * through startCrop to an oval crop, and a successful crop is uploaded with viewModel.uploadImage.
 * The single uploadStatusFlow collector then drives the loaders, the avatar, currentImage and the
 * error state. save sends the nickname and currentImage through updateUser, and SaveSuccess tells
 * the host activity's ProfileEditListener that editing is done.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.databinding.ProfileEditFragmentBinding
import com.bralador.bralador.ui.crop.BraladorCropImageContract
import com.bralador.bralador.ui.views.TakePhotoDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.edit.ProfileEditListener
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class ProfileEditFragment : BaseFragment() {


    /**
     * Exists only between onCreateView and onDestroyView; every binding!! below assumes the view
     * is alive.
     */
    private var binding: ProfileEditFragmentBinding? = null
    /**
     * Declared with the interface type, while Koin builds ProfileEditViewModelImpl.
     */
    private val viewModel: ProfileEditViewModel by viewModel<ProfileEditViewModelImpl>()

    // Set and read by the avatar picker's options (PhotoOptionClickListener).
    @JvmField var currentImage: String? = null
    /**
     * The camera callback crops whatever this holds, so it must name the same Uri that was handed
     * to takePictureLauncher before the launch.
     */
    @JvmField var imageUri : Uri? = null
    /**
     * True during an upload (via setLoading) and from save until the collector receives the next
     * status; showAvatarPicker refuses to open while it is set.
     */
    private var isLoading = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback takes part in back
        // handling only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Launchers must be registered before the fragment is started, hence onCreate; a result
        // counts only if it is RESULT_OK and carries a data Uri.
        startActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data?.data != null) {
                (result.data?.data)?.let { startCrop(it) }
            }
        }
        // A cancelled or failed crop does nothing; a successful one has its file path turned into
        // a file Uri and uploaded, with the avatar loader shown at once.
        activityCropperResultLauncher = registerForActivityResult(BraladorCropImageContract()) { result ->
            if (result.isSuccessful) {
                result.getUriFilePath(requireContext(), true)?.let {
                    setLoading(true)
                    viewModel.uploadImage(requireContext(), Uri.fromFile(java.io.File(it)))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileEditFragmentBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.pefToolbar.toolbar.inflateMenu(R.menu.vi_menu)
        binding!!.pefToolbar.toolbar.title = getString(R.string.edit_profile)
        binding!!.pefToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)

        // Only the save item is reported as consumed (save always returns true); other items fall
        // through.
        binding!!.pefToolbar.toolbar.setOnMenuItemClickListener { item: MenuItem -> item.itemId == R.id.menu_set_save_profile && save() }
        // The toolbar arrow and the system back button share one path: both finish the host
        // activity.
        binding!!.pefToolbar.toolbar.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }

        setErrorState(false)

        // Seeded with the stored URL, so saving without a new upload keeps the existing avatar.
        currentImage = viewModel.getImgUrl()
        binding!!.etPefNickName.setText(viewModel.getNickName())

        binding!!.pefProfileImage.setOnClickListener { showAvatarPicker() }
        binding!!.ivPefEditProfile.setOnClickListener { showAvatarPicker() }

        binding!!.pefProfileImage.transitionName = getString(R.string.profile_image_select_transition_name)
        loadAvatar(viewModel.getImgUrl())

        // Collection pauses while the view is stopped and ends with the view lifecycle, which
        // keeps the binding!! calls inside valid.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            // Any state other than Loading clears isLoading, including the flag that save set
            // directly.
            viewModel.uploadStatusFlow.collect { state ->
                setLoading(state is ProfileEditViewModel.UploadStatus.Loading)

                // A Success with a null or empty URL leaves both currentImage and the avatar
                // unchanged.
                if (state is ProfileEditViewModel.UploadStatus.Success && !state.remoteUrl.isNullOrEmpty()){
                    currentImage = state.remoteUrl
                    loadAvatar(state.remoteUrl)
                }

                // A saved profile closes the screen; the caller reloads the user.
                if (state is ProfileEditViewModel.UploadStatus.SaveSuccess) {
                    (activity as? ProfileEditListener)?.onComplete()
                }

                // Upload and save failures are shown the same way: the save loader is hidden, the
                // message is shown (or a generic text if it is null), and the field is marked as
                // an error.
                val error = (state as? ProfileEditViewModel.UploadStatus.Error)?.throwable
                    ?: (state as? ProfileEditViewModel.UploadStatus.SaveError)?.throwable
                if (error != null) {
                    binding!!.pefSaveLoader.visibility = View.GONE
                    binding!!.tvPefError.text = error.message ?: getString(R.string.something_went_wrong)
                    setErrorState(true)
                }

            }
        }


    }

    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            requireActivity().finish()
        }

    }

    /**
     * An empty nickname is refused with the error state; otherwise the trimmed name and the
     * current image are saved. The item counts as handled either way.
     */
    private fun save(): Boolean {
        // Null text becomes "", which the blank check below rejects just like "   ".
        val nickName = binding!!.etPefNickName.text?.toString().orEmpty()
        if (nickName.isBlank()) {
            binding!!.tvPefError.text = getString(R.string.please_enter_your_nick_name)
            setErrorState(true)
            return true
        }
        setErrorState(false)
        // Sets the flag without setLoading, so only the save loader shows and the avatar loader
        // stays hidden.
        isLoading = true
        binding!!.pefSaveLoader.visibility = View.VISIBLE
        viewModel.updateUser(nickName.trim(), currentImage)
        return true
    }

    // Shows the avatar loader in place of the edit icon while busy.
    private fun setLoading(loading: Boolean) {
        isLoading = loading
        if (loading) {
            binding!!.pefProfileLoader.visibility = View.VISIBLE
            binding!!.ivPefEditProfile.visibility = View.GONE
            return
        }
        binding!!.pefProfileLoader.visibility = View.GONE
        binding!!.ivPefEditProfile.visibility = View.VISIBLE
    }

    /**
     * A non-blank URL is loaded through Glide with the default avatar as placeholder; a null or
     * blank URL shows that default avatar at once.
     */
    fun loadAvatar(url: String?) {
        if (url != null && !url.isBlank()) {

            // The request waits until the view is started, and binding is read when the block
            // runs, not when it is queued.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                Glide.with(this@ProfileEditFragment)
                    .load(url)
                    .placeholder(R.drawable.ic_user_avatar_circle_66)
                    .into(binding!!.pefProfileImage)
            }
            return
        }
        binding!!.pefProfileImage.setImageResource(R.drawable.ic_user_avatar_circle_66)
    }


    private fun showAvatarPicker() {
        // Nothing opens while an upload or save runs.
        if (isLoading) return
        val picker = TakePhotoDialog(activity)
        picker.show()
        // Checks the stored URL, not currentImage: an upload that has not been saved yet does not
        // count, while an empty stored string does.
        val hasImage = viewModel.getImgUrl() != null
        if (hasImage) {
            picker.removePhotoView.visibility = View.VISIBLE
        } else {
            picker.removePhotoView.visibility = View.GONE
        }
        // Set after show(); the dialog starts capture and selection through the launchers on this
        // fragment.
        picker.fragment = this
    }


    /**
     * Registered in a property initializer, which runs at construction and so before the fragment
     * starts; a successful capture is cropped from imageUri.
     */
    @JvmField val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                if (imageUri != null) {
                    imageUri?.let { startCrop(it) }
                }
            }
        }


    /**
     * The Uri is null when the user leaves the picker without choosing, in which case nothing is
     * cropped.
     */
    @JvmField val getContentLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let{ startCrop(it) }
        }



    private lateinit var startActivityLauncher: ActivityResultLauncher<Intent>

    private lateinit var activityCropperResultLauncher: ActivityResultLauncher<CropImageContractOptions>

    /**
     * Each image source ends here: a fixed-ratio oval crop on a dark background, whose result
     * arrives in the cropper callback from onCreate.
     */
    private fun startCrop(uri: Uri){
        CropImageOptions().apply {
            fixAspectRatio = true
            cropShape = CropImageView.CropShape.OVAL
            activityBackgroundColor = ContextCompat.getColor(requireContext(), R.color.neutral_800)
        }.let {
            activityCropperResultLauncher.launch(CropImageContractOptions(uri, it))
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Toggles three cues together: the message, an exclamation icon at the end of the field, and a
     * red or transparent stroke on the input container.
     */
    private fun setErrorState(enable: Boolean) {

        if (enable) {
            binding!!.tvPefError.visibility = View.VISIBLE
        } else {
            binding!!.tvPefError.visibility = View.GONE
        }

        if (enable) {
            binding!!.etPefNickName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_exclemantion_point,
                0
            )
            setStrokeColor(
                binding!!.clPefInputContainer.background, ContextCompat.getColor(requireContext(), R.color.error_500)
            )
        } else {
            binding!!.etPefNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            setStrokeColor(
                binding!!.clPefInputContainer.background, ContextCompat.getColor(
                    requireContext(), R.color.transparent))
        }
    }

    /** A one-pixel stroke in the given colour on the container's shape background. */
    private fun setStrokeColor(drawable: Drawable?, color: Int) {
        (drawable as? GradientDrawable)?.setStroke(1, color)
    }
}
