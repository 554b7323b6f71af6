/*
 * Bottom sheet that keeps the chosen documents in a SelfCareAttachmentAdapter. Rows come from the
 * argument URIs when the view is made and from the document picker afterwards. Both pass through
 * readAttachment, which reads each file whole through the content resolver. OK posts the adapter's
 * visible items on parentFragmentManager.
 */
package com.telmerio.vls.app.selfcare.stolenbike.deposit.attachment

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.extensions.getAttachmentUris
import app.extensions.putAttachments
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.databinding.FragmentSelfCareDepositAttachmentBinding
import selfcare.attachment.HiltBottomSheetFragment
import selfcare.attachment.SelfCareAttachmentAdapter

/**
 * The bottom sheet of the deposit screen where the user joins the documents of a stolen-bike case
 * (the police report): the files already chosen (the deposit screen passes their addresses), a
 * button to pick another, a delete icon on each row. OK hands the whole list back to the deposit
 * screen (fragment result DEPOSIT_ATTACHMENT_REQUEST), which replaces its own; cancel hands nothing
 * back.
 */
class SelfCareDepositAttachmentFragment : HiltBottomSheetFragment() {

    lateinit var permissionChecker: PermissionChecker

    private var _binding: FragmentSelfCareDepositAttachmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that span.
     */
    private val binding get() = _binding!!

    private val adapter = SelfCareAttachmentAdapter()

    /**
     * Registered as a property initializer because the result API must be registered before the
     * fragment is created. A cancelled pick gives a null uri and an unreadable file gives a null
     * attachment; in both cases nothing is added.
     */
    private val pickDocument = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { readAttachment(it) }?.let { adapter.addItems(listOf(it)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSelfCareDepositAttachmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setDeleteClickListener { _, attachment, _ -> adapter.removeItem(attachment) }
        binding.selfCareDepositJoinRecycler.adapter = adapter
        // Each URI is read again from the resolver, and mapNotNull drops the ones that no longer
        // open.
        arguments?.getAttachmentUris()?.mapNotNull { readAttachment(Uri.parse(it)) }?.let { adapter.addItems(it) }

        binding.selfCareDepositJoinButton.setOnClickListener { pickDocument.launch("*/*") }
        binding.selfCareDepositJoinCancel.setOnClickListener { dismiss() }
        binding.selfCareDepositJoinOk.setOnClickListener {
            // The bundle gets a copy of the visible items, so later changes to the adapter don't
            // reach it.
            parentFragmentManager.setFragmentResult("DEPOSIT_ATTACHMENT_REQUEST",
                bundleOf().apply { putAttachments(ArrayList(adapter.getVisibleItems())) })
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** The document at the address, with its name, type, size and content; null when it can't be read. */
    private fun readAttachment(uri: Uri): Attachment? {
        val resolver = requireContext().contentResolver
        // runCatching turns an exception from opening or reading into null, and a null stream also
        // gives null. The whole file is held in memory.
        val data = runCatching { resolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull() ?: return null
        // The projection has one column, so index 0 is DISPLAY_NAME. An empty or null cursor falls
        // back to the URI's last segment, which can itself be null.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment
        // size is the byte count actually read, and the type is null when the resolver doesn't
        // know it.
        return Attachment(name, uri.toString(), resolver.getType(uri), data.size, data)
    }
}
