package com.bralador.bralador.ui.adapters
