package com.bralador.bralador.repositories
