package com.telsalor.unlisted.tinker

import com.tencent.tinker.lib.service.DefaultTinkerResultService
import com.tencent.tinker.lib.service.PatchResult

/**
 * Tinker's result service: a patch that Tinker installed is marked installed and reported, so the
 * next start does not download it again.
 */
class TinkerResultService : DefaultTinkerResultService() {
    override fun onPatchResult(result: PatchResult?) {
        // Before the library's handling, which may end the process after a success.
        if (result?.isSuccess == true) TinkerViewModel().onPatchInstalled()
        super.onPatchResult(result)
    }
}
